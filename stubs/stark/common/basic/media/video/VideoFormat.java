/*
 * Stand-in for the maker's stark.common.basic VideoFormat (its library is not served): the video
 * containers the format screens offer and their file suffixes.
 */
package stark.common.basic.media.video;

public enum VideoFormat {
    MP4(".mp4"), AVI(".avi"), MKV(".mkv"), THREE_GP(".3gp"), MOV(".mov");

    private final String suffix;

    VideoFormat(String suffix) {
        this.suffix = suffix;
    }

    public String getSuffix() {
        return suffix;
    }
}
