/*
 * Serves a listing page and file downloads: fileList reads a JSON array of entries from a file on
 * the device, writes an HTML table of them into a temporary file returned as the response body,
 * stores a summary record in the database, and keeps the entries in mlist. download then resolves
 * a requested name against that mlist to a path and streams the file. The two share only mlist, so
 * download finds nothing until fileList has run, and each listing replaces the set of downloadable
 * names.
 */
package com.lq.hcwj.controller;

import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.lq.hcwj.bean.RecordBean;
import com.lq.hcwj.bean.XuanZhongBean;
import com.lq.hcwj.util.FileUtil;
import com.lq.hcwj.util.db.BaseDaoFactory;
import com.lq.hcwj.util.db.BaseDaoNewImpl;
import com.lq.hcwj.util.db.IBaseDao;
import com.yanzhenjie.andserver.framework.body.FileBody;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.http.ResponseBody;
import com.yanzhenjie.andserver.util.MediaType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FileController {
    /**
     * Written once at the end of each fileList call and read once per download; volatile makes a
     * finished list visible to download calls running on other threads.
     */
    volatile List<XuanZhongBean> mlist;
    private IBaseDao mIBaseDao;

    ResponseBody fileList(String dir, String filePath) throws IOException {

        Gson gson = new Gson();//gson转化成json字段

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss"); //设置日期格式
        Date curDate = new Date(System.currentTimeMillis());// 获取系统当前时间
        // Fetched again on every fileList call, for RecordBean rows.
        mIBaseDao = BaseDaoFactory.getOurInstance().getBaseDao(BaseDaoNewImpl.class, RecordBean.class);
        RecordBean shuju = new RecordBean();//创建数据库实体类对象

        // The page is written in pieces into a temp .html file, which becomes the response body at
        // the end.
        File file = File.createTempFile("file_browser", ".html");
        OutputStream out = new FileOutputStream(file);
        // %1$s fills both the title and the heading; the header row fixes three columns: name,
        // type and size.
        String content = String.format("<!DOCTYPE html>" +
                        "<html lang=\"zh\">" +
                        "<head>" +
                        "<meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\"/>" +
                        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, user-scalable=no\">" +
                        "<meta name=\"format-detection\" content=\"telephone=no\"/>" +
                        "<link rel=\"stylesheet\" href=\"../../frame/layui/css/layui.css\">" +
                        "<link rel=\"stylesheet\" href=\"../../css/style.css\">" +
                        "<link rel=\"icon\" href=\"../../image/code.png\">" +
                        "<title>%1$s</title>" +
                        "<style>" +
                        ".center_horizontal{"+
                        "margin:0 auto;"+
                        "text-align:center;"+
                        "}"+

                        "*,*::after,*::before {"+
                        "box-sizing: border-box;"+
                        "margin: 0;"+
                        "padding: 0;"+
                        "}"+

                        "a:-webkit-any-link {"+
                        "color: -webkit-link;"+
                        "cursor: auto;"+
                        "text-decoration: underline;"+
                        "}"+

                        "</style>"+
                        "</head>" +
                        "<body>" +
                        "<h1 class=\"center_horizontal\">%1$s</h1>" +
                        "<table class=\"layui-table\">" +
                        "<colgroup>" +
                        "<col>" +
                        "<col width=\"90\">" +
                        "<col width=\"100\">" +
                        "</colgroup>" +
                        "<thead>" +
                        "<tr>" +
                        "<th>文件名</th>" +
                        "<th>文件类型</th>" +
                        "<th>文件大小</th>" +
                        "</tr>" +
                        "</thead>" +
                        "<tbody>",
                "文件浏览器","文件下载");
        out.write(content.getBytes(StandardCharsets.UTF_8));
        List<XuanZhongBean> mlist = new ArrayList<>();//保存文件列表，下载时按文件名查找路径 ; 填完才换上 , 同时的下载看到的总是完整的列表
        List<Map<String, Object>> list = new ArrayList<>();
        // A failed read returns null, which the JSON parsing cannot take; that exception, like any
        // in the loop, lands in the catch below, so the page keeps the rows written so far and no
        // record is inserted.
        String json = loadFromSDFile(dir, filePath);
        try {
            JSONArray jsonArray = new JSONArray(json);
            long sumSize = 0;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                XuanZhongBean xuanZhongBean = new XuanZhongBean();
                Map<String, Object> map = new HashMap<>();

                // Each entry needs path, name, type and size fields; getString throws on a missing
                // key, which ends the loop early.
                String path = jsonObject.getString("path");
                String name = jsonObject.getString("name");
                String type = jsonObject.getString("type");
                String size = jsonObject.getString("size");
                map.put("fileSize", size);
                map.put("iswancheng", "true");
                map.put("isqaunzhong", "false");
                map.put("name", name);
                map.put("path", path);
                list.add(map);
                // The total comes from the files on disk, not from the size strings in the JSON,
                // so it can differ from the sum of the size column.
                sumSize += FileUtil.getFileSize(new File(path));

                xuanZhongBean.setName(name);
                xuanZhongBean.setSize(size);
                xuanZhongBean.setType(type);
                xuanZhongBean.setPath(path);
                mlist.add(xuanZhongBean);

                // The link target carries the URI-encoded name, e.g. a b.txt becomes
                // /file/ota/a%20b.txt; download looks files up by that name rather than by path.
                content = String.format("<tr>" +
                                "<td><a href=\"/file/ota/%5$s\">%2$s</a></td>" +
                                "<td>%3$s</td>" +
                                "<td>%4$s</td>" +
                                "</tr>",
                        path,
                        name,
                        type,
                        size,
                        Uri.encode(name));
                out.write(content.getBytes(StandardCharsets.UTF_8));
            }

            // Reached only when every entry parsed: the record counts the entries, formats the
            // summed size and stores the maps as JSON.
            shuju.setIscehngg("true");
            shuju.setShuliang(mlist.size() + "");
            shuju.setZongdaxiao(FileUtil.FormetFileSize(sumSize));
            shuju.setRiqi(formatter.format(curDate));
            shuju.setDataBean(gson.toJson(list));
            mIBaseDao.insert(shuju);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Assigned even after a failure, so a partial or empty list still replaces the previous
        // one.
        this.mlist = mlist;

        content = "</tbody></table></body></html>";
        out.write(content.getBytes(StandardCharsets.UTF_8));
        out.close();
        // The charset is added to the media type FileBody reports, so the Chinese text in the page
        // is decoded as UTF-8; a null type is passed through unchanged.
        return new FileBody(file) {
            @Override
            public MediaType contentType() {
                MediaType mediaType = super.contentType();
                if (mediaType != null)
                    mediaType = new MediaType(mediaType.getType(), mediaType.getSubtype(), StandardCharsets.UTF_8);
                return mediaType;
            }
        };
    }

    //读取本地文件，将文件内容输出String字符串
    private String loadFromSDFile(String dir, String fileName) {
        String result = null;
        try {
            File file = new File(dir, fileName);

            int length = (int) file.length();

            byte[] buffer = new byte[length];

            FileInputStream fin = new FileInputStream(file);

            //将文件全部读到到缓冲区（字节类型）
            fin.read(buffer);
            //关闭文件输入流
            fin.close();
            //String(byte[] buffer, String encoding)，构造一个新的字符串通过使用指定字符集解码指定的字节数组。
            result = new String(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("没有找到指定文件", "没有找到指定文件");
        }
        // null on any failure, including a missing file; the error is only logged.
        return result;
    }

    void download(String filename, HttpResponse response) {

        // Reads the field once so the loop works on a single list even if fileList swaps in a new
        // one meanwhile.
        List<XuanZhongBean> mlist = this.mlist;
        String path = null;
        if (mlist != null) {
            // No break: with duplicate names the last matching entry wins; no match leaves path
            // null.
            for (int i = 0; i < mlist.size(); i++) {
                if (mlist.get(i).getName().equals(filename))
                    path = mlist.get(i).getPath(); //得到文件的路径，用来查找文件
            }
        }
        File file = path == null ? null : new File(path);
        FileBody responseBody = null;
        // A name that matched but whose file is gone from disk is treated like an unknown name.
        if (file != null && file.exists()) {
            responseBody = new FileBody(file);
        }

        // This header is set in every case, including the 404 branch.
        response.setHeader("Content-Disposition", "attachment"); // 设置为附件，文件名会被浏览器自动识别。
        if (responseBody != null) // a null body breaks the connection: no body means no file
            response.setBody(responseBody);
        else
            response.setStatus(HttpResponse.SC_NOT_FOUND);
    }
}
