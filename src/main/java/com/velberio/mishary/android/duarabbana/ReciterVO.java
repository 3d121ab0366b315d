package com.velberio.mishary.android.duarabbana;

/**
 * One recitation track of a reciter: the reciter's name, the download URL, the stored file name
 * and the bundled raw resource. A plain holder; fields stay null or 0 until set.
 */
public class ReciterVO {
    private String name;
    private String url;
    private String fileName;
    private int rawID;

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getRawID() {
        return rawID;
    }

    public void setRawID(int rawID) {
        this.rawID = rawID;
    }
}
