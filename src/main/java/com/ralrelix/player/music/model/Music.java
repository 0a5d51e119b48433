package com.ralrelix.player.music.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Music {
    @Id(autoincrement = true)
    private Long id;
    private long songId;
    private String title;
    private String artist;
    private String path;
    private String fileName;
    private long fileSize;
    private long duration;
    private int collectStatus;

    @Generated
    public Music(Long id, long songId, String title, String artist, String path, String fileName, long fileSize, long duration, int collectStatus) {
        this.id = id;
        this.songId = songId;
        this.title = title;
        this.artist = artist;
        this.path = path;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.duration = duration;
        this.collectStatus = collectStatus;
    }

    @Generated
    public Music() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getSongId() {
        return this.songId;
    }

    public void setSongId(long songId) {
        this.songId = songId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return this.artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return this.fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getCollectStatus() {
        return this.collectStatus;
    }

    public void setCollectStatus(int collectStatus) {
        this.collectStatus = collectStatus;
    }
}
