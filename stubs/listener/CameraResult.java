/*
 * Stand-in for the camera library's result event handed to VideoListener.onVideoResult; the
 * stand-in camera never reports one.
 */
package listener;

public class CameraResult {
}
