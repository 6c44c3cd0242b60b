package com.dorreTia.play;

/**
 * Body of the cloud request /oss/file/get: the ids of the files whose URLs are wanted.
 */
public class QueryFileUrlRequest {
    /**
     * Several ids go in one request, and each reply element pairs one id with its URL.
     */
    public String[] file_ids;
}
