/*
 * Builds multipart request bodies for file uploads from local paths or File objects. It gives
 * either one MultipartBody.Part for a Retrofit @Part parameter, or an insertion-ordered map of
 * RequestBody values for a @PartMap parameter. Every body carries the multipart/form-data media
 * type. The single instance is created lazily and held in a static field, and it keeps no other
 * state.
 */
package com.bellavan.b2b.qifuyun_android.app.net.file.upload;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 文件上传的请求体：单个文件做成MultipartBody.Part（@Part），多个文件做成@PartMap的参数表
 */
public class UploadManager {

    private static final MediaType FORM_DATA = MediaType.parse("multipart/form-data");

    private static UploadManager instance;

    private UploadManager() {
    }

    /**
     * Synchronized so that two threads making the first call cannot each create an instance.
     */
    public static synchronized UploadManager getInstance() {
        if (instance == null) {
            instance = new UploadManager();
        }
        return instance;
    }

    /**
     * 单个文件的表单项
     *
     * @param name     表单字段名
     * @param filePath 文件路径，文件名取自路径
     */
    public MultipartBody.Part createMultipartPart(String name, String filePath) {
        File file = new File(filePath);
        // The file name is the last path segment, so "/sdcard/x/a.jpg" is sent as filename
        // "a.jpg". The file is not checked for existence here.
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(FORM_DATA, file));
    }

    /**
     * 多个文件的@PartMap参数：字段名依次为file0、file1……，各带自己的文件名
     */
    public Map<String, RequestBody> buildFileParts(List<String> filePaths) {
        // LinkedHashMap keeps insertion order, so the parts go out in list order: file0, file1,
        // and so on.
        Map<String, RequestBody> parts = new LinkedHashMap<>();
        for (int i = 0; i < filePaths.size(); i++) {
            // Three paths give the keys file0, file1 and file2. An empty list gives an empty map.
            putFile(parts, "file" + i, new File(filePaths.get(i)));
        }
        return parts;
    }

    /**
     * 单个文件的@PartMap参数，字段名为file
     */
    public Map<String, RequestBody> buildFileParams(File file) {
        Map<String, RequestBody> parts = new LinkedHashMap<>();
        putFile(parts, "file", file);
        return parts;
    }

    /**
     * Retrofit writes a @PartMap key into Content-Disposition as name="key", so the key carries
     * the file name too: name="file0"; filename="a.jpg".
     */
    private void putFile(Map<String, RequestBody> parts, String name, File file) {
        // For the name "file0" and the file a.jpg, the raw key is file0"; filename="a.jpg.
        parts.put(name + "\"; filename=\"" + file.getName(), RequestBody.create(FORM_DATA, file));
    }
}
