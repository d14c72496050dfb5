// Part of the EasyPhotos stand-in (not served by Maven Central): the image loader an album is given.
// The system picker that the stand-in opens draws its own thumbnails, so no loading member is called.
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
