/*
 * Stand-in for the maker's stark.common.basic AudioFormat (its library is not served): the audio
 * formats and their file suffixes.
 */
package stark.common.basic.media.audio;

public enum AudioFormat {
    MP3(".mp3"), WAV(".wav"), AAC(".aac"), FLAC(".flac"), M4A(".m4a");

    private final String suffix;

    AudioFormat(String suffix) {
        this.suffix = suffix;
    }

    public String getSuffix() {
        return suffix;
    }
}
