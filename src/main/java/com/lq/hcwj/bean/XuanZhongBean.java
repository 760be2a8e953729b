package com.lq.hcwj.bean;

/**
 * One chosen file or app to send. Gson writes these fields by name into the shared list, and
 * FileController reads "name", "path", "type" and "size" back.
 */
public class XuanZhongBean {
    private String name;
    private String path;
    private String type;
    private String size;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
