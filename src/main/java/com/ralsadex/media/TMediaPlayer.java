/*
 * Extends MMediaPlayer to remember the current data source path and merge the player's internal
 * subtitle tracks with subtitle files found beside a local media file into one 1-based track list.
 * setDataSource records the path. getAllSubtitleTrackInfo counts internal tracks from the parent
 * and external files from a directory scan. setSubtitleTrack then uses those stored counts and the
 * cached file array to send a selection to an internal track or to a subtitle file, so the info
 * call has to come before a selection. Player metadata is also read to build a nine-slot video
 * info array, classify the audio codec and size the audio track list.
 */
package com.ralsadex.media;

import android.graphics.Rect;
import android.media.MediaPlayer;
import android.media.Metadata;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;

public class TMediaPlayer extends MMediaPlayer
{
    private static final String TAG = "TMediaPlayer";

    //KTV input source id
    public static final int SOURCE_PREMIXER_KTV_MIC_IN = 0;
    public static final int SOURCE_PREMIXER_KTV_MP3_IN = 1;
    public static final int INTPUT_SOURCE_KTV = 3;

    private static final int MEDIA_INFO_SUBTITLE_UPDATA = 1000;

    private static final int KEY_PARAMETER_DEMUX_RESET = 2000;
    private static final int KEY_PARAMETER_SET_SEAMLESS_MODE = 2001;
    private static final int KEY_PARAMETER_DATASOURCE_SWITCH = 2002;
    private static final int KEY_PARAMETER_PAYLOAD_SHOT = 2003;
    private static final int KEY_PARAMETER_SWITCH_TO_PUSH_DATA_MODE = 2004;
    private static final int KEY_PARAMETER_CHANGE_PROGRAM = 2005;
    private static final int KEY_PARAMETER_MEDIA_CREATE_THUMBNAIL_MODE = 2006;

    private int mDataSourcePlayerType = 0;
    private int mDataSourceContentType = 0;
    private int mDataSourceVideoCodec = 0;
    private int mDataSourceAudioCodec = 0;
    private int mDataSourceMediaFormat = 0;
    private int mDataSourceAppType = 0;
    private int mStreamNum = 1;
    private int mEnable = 0;
    private int mTextEncoding = 1000;
    private int mTextColor = 0;
    private int mFontSize = 16;
    /**
     * Set only by setDataSource and null until then; while null, no external subtitle search
     * happens.
     */
    private String mPath =null;
    /**
     * Internal subtitle count captured by getAllSubtitleTrackInfo; setSubtitleTrack treats 0-based
     * selections below it as internal tracks.
     */
    private int mSubTitleInternNum= 0;
    private int mSubTitleExtNum= 0;
    /**
     * External subtitle files cached by getExterSubNum; element 0 matches the first selection
     * after the internal tracks.
     */
    private File [] mExSubtiesPath;
    private Surface mSurface = null;
    private SurfaceHolder mSurfaceHolder = null;
    private Rect m_rect;

    private int mNaticeSubtitleSurfaceTexture;
    private SurfaceHolder mSubtitleSurfaceHolder;

    /**
     * Lists subtitle files in the media file's directory through VideoExtSubtitleFilter keyed on
     * the file's base name. It returns null rather than an empty array when nothing matches, when
     * the directory is missing, or when listing fails.
     */
    private File[] getExtSubPath(String mPath)
    {
        if(mPath == null)
        {
            return null;
        }
        String extFile;
        // index is one past the last slash, so for /mnt/usb/movie.mkv it is 9 and the dot is at
        // 14, giving the base name movie. When the last dot comes before that slash, the whole
        // name after the slash is kept.
        int index = mPath.lastIndexOf("/")+1;
        int dot = mPath.lastIndexOf(".");
        extFile = mPath.substring(index, dot < index ? mPath.length() : dot);
        // Directory part without the trailing slash, e.g. /mnt/usb for the path above.
        String path=mPath.substring(0,mPath.lastIndexOf("/"));
        File file=new File(path);
        File[]sf=null;
        if(file.exists()&&file.isDirectory())
        {
            // listFiles returns null on an I/O error, which is turned into a null result below.
            sf= file.listFiles(new VideoExtSubtitleFilter(extFile));
            if (sf == null)
            {
                return null;
            }
            for (int i = 0; i < sf.length;i++)
            {
                Log.i(TAG,"getExtSubPath = "+sf[i].getAbsolutePath());
            }
            if((sf.length > 0))
            {
                return sf;
            }
        }
        return null;
    }

    /**
     * Counts external subtitle files for mPath and, as a side effect, refreshes mExSubtiesPath.
     * Paths starting with http or rtsp count as 0 and leave the cached array unchanged.
     */
    private int getExterSubNum()
    {
        int tcl_ExterSubNum = 0;
        Log.i(TAG,"getExterSubNum mPath = "+mPath);
        if(mPath!=null&&!mPath.startsWith("http")&&!mPath.startsWith("rtsp"))
        {
            mExSubtiesPath = getExtSubPath(mPath);
            Log.i(TAG,"getExterSubNum mExSubtiesPath = "+mExSubtiesPath);
            if ((mExSubtiesPath != null) && (mExSubtiesPath.length > 0))
            {
                tcl_ExterSubNum = mExSubtiesPath.length;
            }
        }
        Log.i(TAG,"getExterSubNum = "+tcl_ExterSubNum);
        return tcl_ExterSubNum;
    }

    /**
     * Every slot starts at zero. Slot 2 receives the codec code and slots 5 and 6 receive width
     * and height, and only when the metadata reports a video codec.
     */
    private int[] tclGetVideoInfoFromMetadata()
    {
        int[] data = new int[9];

        for(int i = 0; i < data.length; i++)
        {
            data[i] = 0;
        }
        try
        {
            // Because IllegalStateException is caught below, calling this in an unsuitable player
            // state yields the all-zero array instead of throwing.
            Metadata data_temp = super.getMetadata(false, false);
            if(data_temp != null && data_temp.has(Metadata.VIDEO_CODEC))
            {
                Log.i(TAG,"getVideoInfo Metadata != null");
                String video_codec = data_temp.getString(Metadata.VIDEO_CODEC);
                Log.i(TAG,"getVideoInfo Metadata video_codec"+video_codec);
                // Codec names are matched exactly and case-sensitively to fixed codes, e.g. HEVC
                // gives 17. Any name not listed gets 100.
                if(video_codec.equals("MPEG 4"))
                {
                    data[2] = 2; // 0X02:MPEG-4
                }
                else if(video_codec.equals("DIVX"))
                {
                    data[2] = 4;
                }
                else if(video_codec.equals("motion JPG"))
                {
                    data[2] =3;

                }
                else if(video_codec.equals("H263"))
                {
                    data[2] = 7;
                }
                else if(video_codec.equals("H264"))
                {
                    data[2] = 6;
                }
                else if(video_codec.equals("RealVideo"))
                {
                    data[2] = 5;
                }
                else if(video_codec.equals("MPEG 1/2"))
                {
                    data[2] = 1;
                }
                else if(video_codec.equals("VC1"))
                {
                    data[2] = 8;
                }
                else if(video_codec.equals("Audio Video Standard"))
                {
                    data[2] = 11; //avs
                }
                else if(video_codec.equals("VP6"))
                {
                    data[2] = 9;
                }
                else if(video_codec.equals("VP8"))
                {
                    data[2] = 10;
                }
                else if(video_codec.equals("FLV"))
                {
                    data[2] = 15;
                }
                else if(video_codec.equals("MVC"))
                {
                    data[2] = 16;
                }
                else if(video_codec.equals("HEVC"))
                {
                    data[2] = 17;//hevc
                }
                else
                {
                    data[2] = 100; //other codec type
                }

                data[5] = super.getVideoWidth();
                data[6] = super.getVideoHeight();

            }
            else
            {
                Log.i(TAG,"getVideoInfo Metadata == null");
            }

        } catch (IllegalStateException e)
        {
            Log.i(TAG,"getVideoInfo Metadata IllegalStateException");
            e.printStackTrace();
        }
        return data;
    }
    /**
     * Returns 1, 2 or 3 for AC3, EAC3 or DTS. It returns 0 for any other codec name, and also when
     * the metadata is null or has no audio codec entry.
     */
    public int checkCurrentStreamIsDolby()
    {
        String audio_codec = null;
        int audioCodecType = 0; //0:other, 1:AC3, 2:EAC3, 3:DTS
        Metadata data_temp = super.getMetadata(false, false);

        if(data_temp != null && data_temp.has(Metadata.AUDIO_CODEC))
        {
            audio_codec = data_temp.getString(Metadata.AUDIO_CODEC);
            Log.i(TAG,"getVideoInfo Metadata audio_codec"+audio_codec);
        }
        else
        {
            Log.e(TAG,"getAudioCodecType getMetadata return null!!");
        }

        if(audio_codec != null && audio_codec.equals("AC3"))
        {
            audioCodecType = 1;
        }
        else if(audio_codec != null && audio_codec.equals("EAC3"))
        {
            audioCodecType = 2;
        }
        else if(audio_codec != null && audio_codec.equals("DTS"))
        {
            audioCodecType = 3;
        }
        return audioCodecType;
    }
    private void updateSubtitleSurfaceScreenOn()
    {
        if (mSubtitleSurfaceHolder != null)
        {
            mSubtitleSurfaceHolder.setKeepScreenOn(false);
        }
    }

    @Override
    public void offSubtitleTrack()
    {
    super.offSubtitleTrack();
    }
    @Override
    public void onSubtitleTrack()
    {
    super.onSubtitleTrack();
    }
    @Override
    public SubtitleTrackInfo getAllSubtitleTrackInfo()
    {
        // Both counts are kept on the instance because setSubtitleTrack depends on them to split a
        // selection between internal tracks and external files.
        SubtitleTrackInfo subTrackInfo = super.getAllSubtitleTrackInfo();
        mSubTitleInternNum = subTrackInfo.getAllInternalSubtitleCount();
        mSubTitleExtNum = getExterSubNum();

        // The returned info is reinitialized with the combined count, e.g. 2 internal plus 3
        // external gives 5 tracks.
        subTrackInfo.initSubtitleTrackInfo(this,mSubTitleInternNum + mSubTitleExtNum);
        Log.i(TAG, "SubtitleTrack InternNum =  " + mSubTitleInternNum);
        Log.i(TAG, "SubtitleTrack ExtNum =  " + mSubTitleExtNum);
        return subTrackInfo;
    }
    @Override
    public void setSubtitleTrack(int value)
    {
        Log.i(TAG, "setSubtitleTrack  =  " + value);

        // Selections arrive 1-based, and the 0-based value compares directly with the internal
        // count. With 2 internal and 3 external tracks, selection 4 becomes 3, fails value < 2,
        // becomes 1 below, and loads mExSubtiesPath[1].
        value = value - 1;
        if (mSubTitleInternNum > 0)
        {
            Log.i(TAG, "setSubtitleTrack:  have internal subtitle");
            if(value < mSubTitleInternNum)
            {
                Log.i(TAG, "setSubtitleTrack:  set internal subtite");
                // Every branch toggles subtitles off and then on before applying the new track or
                // file.
                super.offSubtitleTrack();
                super.onSubtitleTrack();
                super.setSubtitleTrack(value);
            }
            else
            {
                Log.i(TAG, "setSubtitleTrack:  set external subtite");
                value = value - mSubTitleInternNum;
                // An external index beyond the cached array is ignored without any change.
                if (mExSubtiesPath != null && mExSubtiesPath.length > value)
                {
                    File currSubFile = mExSubtiesPath[value];
                    super.offSubtitleTrack();
                    super.onSubtitleTrack();
                    super.setSubtitleDataSource(currSubFile.getAbsolutePath());
                    Log.i(TAG,"setSubtitleDataSource "+currSubFile.getAbsolutePath());
                }
            }
        }
        else
        {
            Log.i(TAG, "setSubtitleTrack:  have external subtitle");
            // With no internal tracks, the 0-based value indexes the file array directly; a
            // selection of 0 or less becomes negative and is ignored.
            if (value >= 0 && mExSubtiesPath != null && (mExSubtiesPath.length > value))
            {
                File currSubFile = mExSubtiesPath[value];
                super.offSubtitleTrack();
                super.onSubtitleTrack();
                super.setSubtitleDataSource(currSubFile.getAbsolutePath());
                Log.i(TAG,"setSubtitleDataSource "+currSubFile.getAbsolutePath());

            }
        }
    }
    @Override
    public void setSubtitleDataSource(String s)
    {
        super.setSubtitleDataSource(s);
    }
    @Override
    public void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException
    {
        // The path is stored before delegating, so the external subtitle lookup uses this path
        // even if the parent call throws.
        mPath = path;
        Log.i(TAG, "setDataSource = "+mPath);
        super.setDataSource(path);
    }

    /**
     * Sets the {@link SurfaceHolder} to use for displaying the video portion of
     * the media and passes the subtitle surface on to the player.
     *
     * @param sh the SurfaceHolder to use for video display
     */
    @Override
    public void setDisplay(SurfaceHolder sh) {
        // sh has to be non-null because its surface frame is read into m_rect before delegating.
        mSurfaceHolder = sh;
        m_rect = mSurfaceHolder.getSurfaceFrame();
        super.setDisplay(sh);
        super._setSubtitleSurface(mSurface);
    }
    public void _setPlaySeamless(boolean playSeamless)
    {
        Log.i(TAG,"---_setPlaySeamless---");
    }

    private void closeTTvSoundManager()
    {

    }

    private static final native void native_init();

    public boolean openTTvSoundManager()
    {
        return true;
    }
    public boolean setInputSource(int aSourceId)
    {
        return false;
    }
    public int getInputLevel(int aSourceId)
    {
        return 0;
    }
    public boolean setInputLevel(int aSourceId, int aLevel)
    {
        return  false;
    }
    public boolean setMicrophoneMute(boolean aMute)
    {
        return false;

    }

    public int getAudioTrackNs()
    {
        int internAudioNum = 0;

        return  internAudioNum;
    }

    @Override
    public AudioTrackInfo getAudioTrackInfo(boolean filter)
    {
        // The track count comes from metadata key 35. Any exception while reading it leaves the
        // count at 0, and the parent's track info is then initialized with that count.
        int internAudioNum = 0;
        try
        {
            Metadata data_temp = super.getMetadata(true, true);
            if(data_temp != null && data_temp.has(35))
            {
                internAudioNum = data_temp.getInt(35);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        AudioTrackInfo audio_trackInfo = super.getAudioTrackInfo(filter);
        audio_trackInfo.initAudioTrackInfo(this, internAudioNum);
        return  audio_trackInfo;
    }
    /**
     * Same as the overriding overload, except the filter is fixed to false and the resulting count
     * is logged.
     */
    public AudioTrackInfo getAudioTrackInfo()
    {
        int internAudioNum = 0;
        try
        {
            Metadata data_temp = super.getMetadata(true, true);
            if(data_temp != null && data_temp.has(35))
            {
                internAudioNum = data_temp.getInt(35);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        AudioTrackInfo audio_trackInfo = super.getAudioTrackInfo(false);
        audio_trackInfo.initAudioTrackInfo(this, internAudioNum);
        Log.i(TAG, "AudioTrack num =  " + internAudioNum);
        return  audio_trackInfo;
    }
    @Override
    public void setAudioTrack(int value)
    {
        // Converts the 1-based selection to 0-based, e.g. 1 selects track 0; a selection of 0 or
        // below does nothing.
        value = value - 1;
        Log.i(TAG, "setAudioTrack  =  " + value);
        if(value < 0) return;
        super.setAudioTrack(value);
    }

    @Override
    public void setOnInfoListener(MediaPlayer.OnInfoListener listener)
    {
        super.setOnInfoListener(listener);
    }
    /**
     * Always returns the nine-slot array from tclGetVideoInfoFromMetadata and logs every slot.
     */
    public int[] tclGetVideoInfo()
    {
        Log.i(TAG,"tclGetVideoInfo data in ");

        int[] data = null;
        data = tclGetVideoInfoFromMetadata();

        for(int i = 0; i < data.length; i++)
        {
            Log.i(TAG,"tclGetVideoInfo->data["+i+"]:"+ data[i]);
        }
        return data;
    }
    @Override
    public void setSubtitleDisplay(SurfaceHolder sh)
    {
        Log.i(TAG, "setSubtitleDisplay out");

        super.setSubtitleDisplay(sh);

        Log.i(TAG, "setSubtitleDisplay out");
    }
}
