/*
 * Plain mutable holder for one video's name, path, type and size, all kept as strings.
 * MediaFilesAdapter parses the size with Long.parseLong, so it must hold a decimal byte count.
 */
package com.melrovex.favido;

/**
 * One video found in MediaStore: its name, path, type and size (a byte count as text).
 */
public class MediaFileInfo {

    /**
     * Every field stays null until its setter runs.
     */
    private String fileName, filePath, fileType, fileSize;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }
}
