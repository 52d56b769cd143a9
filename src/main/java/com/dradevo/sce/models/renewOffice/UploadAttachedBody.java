/*
 * Gson-mapped body for sending one attached file: its name, extension and content, plus the id of
 * the request it belongs to.
 */
package com.dradevo.sce.models.renewOffice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadAttachedBody {
    @SerializedName("file_name")
    @Expose
    private String fileName;
    /**
     * The content travels as a String, not a byte array, so the bytes must be encoded into text
     * before setFileByte is called. Whatever string is set is sent unchanged.
     */
    @SerializedName("file_byte")
    @Expose
    private String fileByte;
    @SerializedName("file_extension")
    @Expose
    private String fileExtension;
    @SerializedName("request_id")
    @Expose
    private String requestId;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileByte() {
        return fileByte;
    }

    public void setFileByte(String fileByte) {
        this.fileByte = fileByte;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
