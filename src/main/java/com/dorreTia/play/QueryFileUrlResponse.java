package com.dorreTia.play;

/**
 * One element of the /oss/file/get reply: a file id and its URL.
 */
public class QueryFileUrlResponse {
    /**
     * The id ties this URL back to its file_ids entry.
     */
    public String id;
    public String file_url;
}
