/*
 * Routes two GET paths to handlers that share one FileController: /file/list goes to
 * FileControllerFileListHandler and /file/ota/{filename} to FileControllerDownloadHandler. Because
 * both use the same host instance, a download looks up names in the list built by the latest
 * listing request. The framework gets the routes through getMappingMap and the shared controller
 * through getHost.
 */
package com.lq.hcwj.controller;

import com.yanzhenjie.andserver.framework.handler.MappingAdapter;
import com.yanzhenjie.andserver.framework.handler.RequestHandler;
import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.framework.mapping.Method;
import com.yanzhenjie.andserver.framework.mapping.Path;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FileControllerAdapter extends MappingAdapter {

    private FileController mHost;
    private Map<Mapping, RequestHandler> mMappingMap;

    public FileControllerAdapter() {
        this.mHost = new FileController();
        // LinkedHashMap keeps the routes in the order they are added.
        this.mMappingMap = new LinkedHashMap<>();
        Mapping mapping = null;
        Path path = null;
        Method method = null;
        Addition addition = null;

        mapping = new Mapping();
        path = new Path();
        path.addRule("/file/list");
        mapping.setPath(path);
        method = new Method();
        method.addRule("GET");
        mapping.setMethod(method);
        addition = new Addition();
        // Neither route gets cross-origin settings; the last argument is null.
        mMappingMap.put(mapping, new FileControllerFileListHandler(this.mHost, mapping, addition, null));

        mapping = new Mapping();
        path = new Path();
        path.addRule("/file/ota/{filename}");
        mapping.setPath(path);
        method = new Method();
        method.addRule("GET");
        mapping.setMethod(method);
        addition = new Addition();
        mMappingMap.put(mapping, new FileControllerDownloadHandler(this.mHost, mapping, addition, null));

    }

    @Override
    protected Map<Mapping, RequestHandler> getMappingMap() {
        return mMappingMap;
    }

    @Override
    protected FileController getHost() {
        return mHost;
    }

}
