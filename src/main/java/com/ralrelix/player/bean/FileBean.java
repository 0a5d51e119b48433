/*
 * Holds one importable media file, built once from a MediaLoader item. Every field except select
 * is fixed after construction. Being Serializable lets an ArrayList of these travel in an Intent
 * extra back to the caller.
 */
package com.ralrelix.player.bean;

import java.io.Serializable;

/**
 * A media file offered for import. modified is in seconds, duration in ms.
 */
public class FileBean implements Serializable {
    private long id;
    private String fileName;
    private String path;
    private long fileSize;
    private long modified;
    private long duration;
    /**
     * The only mutable state: public, false by default, flipped by the picker's row and select-all
     * handlers and read by importFile.
     */
    public boolean select;

    public FileBean(long id, String fileName, String path, long fileSize, long modified, long duration) {
        this.id = id;
        this.fileName = fileName;
        this.path = path;
        this.fileSize = fileSize;
        this.modified = modified;
        this.duration = duration;
    }

    public long getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public String getPath() {
        return path;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getModified() {
        return modified;
    }

    public long getDuration() {
        return duration;
    }
}
