package com.draribex.plugin.p2pcom.models.storage;

/** A block of video data waiting in MediaStorage's queue. */
public class VideoBlock {
}
