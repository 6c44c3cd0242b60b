package com.dorreTia.play;

/**
 * Reply of /oss/file/getevent: the file's URL, its type (1 video) and its state (6 playable).
 */
public class QueryVideoUrlResponse {
    /**
     * Play file_url only when file_type is 1 and file_code is 6.
     */
    public String file_url;
    public int file_type;
    public int file_code;
}
