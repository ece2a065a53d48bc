/*
 * Plain holder of a long and a classroom object, with no logic.
 */
package com.normetro.beautifulpictures.naturescenerywallpaper.springimage;

public class recon {
    public long endangered;
    public classroom specialist;
}
