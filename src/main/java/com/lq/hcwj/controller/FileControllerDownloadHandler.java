/*
 * Handles GET /file/ota/{filename}: it takes the filename path variable, rejects a missing or
 * empty one with PathMissingException, and passes it to FileController.download, which writes the
 * body or a 404 status straight onto the response. It returns no view, since download has already
 * set the body or status.
 */
package com.lq.hcwj.controller;

import com.yanzhenjie.andserver.error.ParamValidateException;
import com.yanzhenjie.andserver.error.PathMissingException;
import com.yanzhenjie.andserver.framework.cross.CrossOrigin;
import com.yanzhenjie.andserver.framework.handler.MappingHandler;
import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.framework.view.View;
import com.yanzhenjie.andserver.http.HttpMethod;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.util.StringUtils;

import java.io.IOException;
import java.util.Map;

public final class FileControllerDownloadHandler extends MappingHandler {

    private Object mHost;

    public FileControllerDownloadHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
        super(host, mapping, addition, crossOrigin);
        this.mHost = host;
    }

    @Override
    protected View onHandle(HttpRequest request, HttpResponse response) throws IOException {
        String requestPath = request.getPath();
        HttpMethod requestMethod = request.getMethod();

        // A body is read only for methods that allow one, and its value is not used here.
        if (requestMethod.allowBody()) {
            request.getBody();
        }

        // getPathVariable matches the request path against the {filename} rule; for
        // /file/ota/report.txt the map holds filename=report.txt.
        Map<String, String> pathMap = getPathVariable(requestPath);
        String filenameObject = pathMap.get("filename");
        String filename;
        if (StringUtils.isEmpty(filenameObject)) {
            throw new PathMissingException("filename");
        } else {
            try {
                filename = String.valueOf(filenameObject);
            } catch (Throwable e) {
                throw new ParamValidateException(e);
            }
        }

        try {
            ((FileController) mHost).download(filename, response);
        } catch (Throwable e) {
            throw e;
        }
        return null;
    }

}
