/*
 * Stand-in for the maker's stark.common.basic AudioBean (its library is not served): one audio file
 * of the device.
 */
package stark.common.basic.media.bean;

import stark.common.basic.media.MediaInfo;

public class AudioBean extends MediaInfo {

    public AudioBean(String name, String path, String uri, long size) {
        super(name, path, uri, size);
    }
}
