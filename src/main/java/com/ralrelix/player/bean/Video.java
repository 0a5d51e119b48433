package com.ralrelix.player.bean;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

@Entity
public class Video {
    @Id(autoincrement = true)
    private Long id;
    private long videoId;
    private String fileName;
    private String path;
    private long fileSize;
    private long modified;
    private long duration;
    private int type;
    private String coverPath;
    private long progress;
    private int collectStatus;
    private long createTime;
    private long updateTime;
    private long playTime;
    @Transient
    public boolean select;
    @Transient
    public TTFeedAd gmNativeAd;

    @Generated
    public Video(Long id, long videoId, String fileName, String path, long fileSize, long modified, long duration, int type, String coverPath, long progress, int collectStatus, long createTime, long updateTime, long playTime) {
        this.id = id;
        this.videoId = videoId;
        this.fileName = fileName;
        this.path = path;
        this.fileSize = fileSize;
        this.modified = modified;
        this.duration = duration;
        this.type = type;
        this.coverPath = coverPath;
        this.progress = progress;
        this.collectStatus = collectStatus;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.playTime = playTime;
    }

    @Generated
    public Video() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getVideoId() {
        return this.videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getFileSize() {
        return this.fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getModified() {
        return this.modified;
    }

    public void setModified(long modified) {
        this.modified = modified;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCoverPath() {
        return this.coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public long getProgress() {
        return this.progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public int getCollectStatus() {
        return this.collectStatus;
    }

    public void setCollectStatus(int collectStatus) {
        this.collectStatus = collectStatus;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getPlayTime() {
        return this.playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }
}
