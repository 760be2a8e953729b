/*
 * Handles GET /file/list: the query parameters dir and filePath are both required, and either one
 * missing or empty raises ParamMissingException before the controller is called. Together they
 * name the JSON file that FileController.fileList reads, e.g. dir=/sdcard/data and
 * filePath=list.json read /sdcard/data/list.json. The HTML body it returns is wrapped in an
 * ObjectView for the framework to send.
 */
package com.lq.hcwj.controller;

import com.yanzhenjie.andserver.error.ParamMissingException;
import com.yanzhenjie.andserver.error.ParamValidateException;
import com.yanzhenjie.andserver.framework.cross.CrossOrigin;
import com.yanzhenjie.andserver.framework.handler.MappingHandler;
import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.framework.view.ObjectView;
import com.yanzhenjie.andserver.framework.view.View;
import com.yanzhenjie.andserver.http.HttpMethod;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.http.ResponseBody;
import com.yanzhenjie.andserver.util.StringUtils;

import java.io.IOException;

public final class FileControllerFileListHandler extends MappingHandler {

    private Object mHost;

    public FileControllerFileListHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
        super(host, mapping, addition, crossOrigin);
        this.mHost = host;
    }

    @Override
    protected View onHandle(HttpRequest request, HttpResponse response) throws IOException {
        String requestPath = request.getPath();
        HttpMethod requestMethod = request.getMethod();

        if (requestMethod.allowBody()) {
            request.getBody();
        }

        // The route has no path variables, so the result is discarded.
        getPathVariable(requestPath);
        String dir;
        String dirObject = request.getParameter("dir");
        // StringUtils.isEmpty treats null and empty alike, so an empty dir= fails the same way as
        // no dir at all.
        if (StringUtils.isEmpty(dirObject)) {
            throw new ParamMissingException("dir");
        } else {
            try {
                dir = String.valueOf(dirObject);
            } catch (Throwable e) {
                throw new ParamValidateException(e);
            }
        }

        String filePath;
        String filePathObject = request.getParameter("filePath");
        if (StringUtils.isEmpty(filePathObject)) {
            throw new ParamMissingException("filePath");
        } else {
            try {
                filePath = String.valueOf(filePathObject);
            } catch (Throwable e) {
                throw new ParamValidateException(e);
            }
        }

        ResponseBody responseBody;
        // An IOException from creating or writing the temp page propagates to the framework
        // unchanged.
        try {
            responseBody = ((FileController) mHost).fileList(dir, filePath);
        } catch (Throwable e) {
            throw e;
        }
        return new ObjectView(true, responseBody);
    }

}
