/*
 * A plain data holder with five public long fields and twenty-two public String fields, and no
 * constructor, methods or logic. Callers read and write the fields directly, and each one stays
 * zero or null until assigned.
 */
package com.normetro.beautifulpictures.naturescenerywallpaper.springimage;

public class classroom {

    public long selfish;
    public long slight;
    public long insights;
    public long trade ;
    public String asylum  ;
    public String sadly  ;
    public String attn  ;
    public String electro  ;

    public String doubts11;
    public String doubts12;
    public String doubts13;

    public String doubts14;
    public String doubts15;
    public String doubts16;

    public String doubts21;
    public String doubts22;
    public String doubts23;

    public String doubts24;
    public String doubts25;
    public String doubts26;

    public String doubts31;
    public String doubts32;
    public String doubts33;

    public String doubts34;
    public String doubts35;
    public String doubts36;

    public long criticism;
}
