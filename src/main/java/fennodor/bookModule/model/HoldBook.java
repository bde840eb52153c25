/*
 * Holds one catalogue item (ebook, audio, video, podcast or music), filled by Gson through its
 * @SerializedName keys, plus local-only fields for sync, progress and storage. The format and
 * contentType strings drive the type predicates. Those predicates choose between an audio folder
 * and a single book file when checking, locating or deleting downloads. Storage paths depend on
 * inMyPlan and on fileName, which falls back to the last segment of path. Progress and
 * last-modified values are resolved here from several fields with fallbacks, and a few helpers
 * write through BooksSQLiteHelper.
 */
package fennodor.bookModule.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.fennodor.helpers.StaticMethods;
import com.fennodor.models.ActionHandleModel;
import com.google.gson.annotations.SerializedName;

import fennodor.bookModule.databases.BooksSQLiteHelper;
import fennodor.bookModule.interfaces.ContentModelInterface;
import fennodor.bookModule.tasks.LibrarySyncTask;

import java.io.File;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class HoldBook implements ContentModelInterface
{
	public String fdpp="";
    @SerializedName("book_id")
    public String bookId ="";
    @SerializedName("book_title")
	public String bookName="";

    @SerializedName("subtitle")
	public String subtitle="";

    @SerializedName("title")
	public String title="";
    @SerializedName("author")
	public String author="";

    @SerializedName("author_id")
	public String authorId = "";
	@SerializedName("book_image")
	private String coverImage = "";
	@SerializedName("book_image_square")
	private String squareCoverImage  = "";



    @SerializedName("publisher_title")
	public String publisher="";

    @SerializedName("publisher_id")
	public String publisherId = "";

    @SerializedName("price")
	public String price="";

	@SerializedName("paper_price")
	public String paperPrice = "";

    @SerializedName("description")
	public String description="";

	@SerializedName("price2")
	public String price2="";

    @SerializedName("price_replacement")
	public String priceReplacement="";

    @SerializedName("path")
    public String path = "";

    @SerializedName("gift_email")
	public String mailForGift="";

    @SerializedName("publishDate")
	public String publishDate = "";

    @SerializedName("page_count")
	public String pageCount = "";

    @SerializedName("rtl")
	public boolean RTL = true;

    @SerializedName("translator")
	public String translator = "";

    @SerializedName("translator_id")
	public String translatorId = "";

    @SerializedName("free")
	public boolean free = false;

    @SerializedName("comment_list_action")
	public ActionHandleModel commentListAction = new ActionHandleModel();

    @SerializedName("flex_page_action")
	public ActionHandleModel flexAction = new ActionHandleModel();

    @SerializedName("bought")
	public boolean bought = false;

    @SerializedName("favorite")
	public boolean favorite = false;

    @SerializedName("reading")
	public boolean reading = false;

    @SerializedName("had_read")
	public boolean hasRead = false;

    //is this book sync back yet or synback is true or false ?
    public boolean isDeliveredToServer = true;
    public boolean isGetSyncFromServer = false;

    @SerializedName("rate")
	public double rate = 0;

    /**
     * Progress for reading formats, returned directly by getLastPercentage when the item is
     * neither sound nor video.
     */
    @SerializedName("percentage")
	public int readPercentage = 0;

    @SerializedName("my_rate")
	public int myRate = 0;

	public String raps = "";
	
	public Long crc = (long) 0;
	
	public long sampleCrc = 0;
	
	public Long lastReadTime = new Long(0);

    /**
     * Fallback progress for audio and video when audioTotalPercent is not positive; truncated to
     * int when used that way.
     */
    @SerializedName("position_tmp")
	public float readPosition = (float) 0.0;
	
	@SerializedName("position")
	public  String readBookPosition = "";
	
	@SerializedName("last_index")
	public int lastIndex = 0;

    @SerializedName("format")
	public String format = "";

    @SerializedName("content_type")
	public String contentType = "";

	public String percentSpain = "0";
	/**
	 * Backing flag for isBoxMode and setPlusMode; an item in box mode never counts as a sample.
	 */
	public boolean isPlusMode = false;
	@SerializedName("is_in_subscription")
	private boolean subMode = false;  // is in subscription

	@SerializedName("is_primary")
	private boolean prime = false;  // is premium book

	@SerializedName("is_in_my_plan")
	private boolean inMyPlan = false;  // book is in the user's plan, stored in the sub storage folder
	
	/**
	 * Compared against 1 in isOwner, so any other value means not owned, even when the item is
	 * bought or free.
	 */
	public int isUserBook = 0;
	
	@SerializedName("isNewInChannel")
	public boolean isNewInChannel = false;

    @SerializedName("narrator")
    public String narrator="";

    @SerializedName("composer")
    public String composer="";
	
	/**
	 * Still read first by getLastPercentage and ContentHelper.getAudioPercentage; only values
	 * above zero take precedence over readPosition.
	 */
	@Deprecated
	public int audioTotalPercent = 0;
	public Bitmap cachedCover;

    @SerializedName("narrator_id")
    public String narratorId="";

    /**
     * Date text in the form yyyy-MM-dd HH:mm:ss, parsed by getLastModify only when lastModify is
     * 0. The default "0" fails to parse and yields 0.
     */
    @SerializedName("last_update")
	private String lastUpdate = "0";
	/**
	 * Seconds since the epoch; 0 means unset and makes getLastModify fall back to lastUpdate.
	 */
	public Long lastModify = new Long(0);  // time modify for sort sample list book
	/**
	 * When this is empty, getFileName derives the name from path instead.
	 */
	public String fileName ="";
	@SerializedName("duration")
	private String duration = "";
	@SerializedName("file_size")
	private String fileSize = "";
	@SerializedName("remaining_time")
	private String remaining_time = "";
	@SerializedName("number")
	private String number = "";
	@SerializedName("english_subtitle")
	private String englishSubtitle = "";
	@SerializedName("original_title")
	private String originalTitle = "";
	@SerializedName("imdb_rank")
	private String imdbRank = "";
	@SerializedName("age_limit")
	private String ageLimit = "";
	@SerializedName("video_quality")
	private String videoQuality = "";
	@SerializedName("produced_year")
	private String producedYear = "";
    @SerializedName("channel_id")
	private String channelId= "";
    @SerializedName("channel_name")
	private String channelName= "";

    @SerializedName("narrator_action")
    private ActionHandleModel narratorAction = new ActionHandleModel();
    @SerializedName("channel_action")
    private ActionHandleModel channelAction= new ActionHandleModel();
    @SerializedName("trackSection")
    private String trackSection= "";
	public String customCardID = "";


	@SerializedName("action")
	private ActionHandleModel handleModel = new ActionHandleModel(new JSONObject());
	@SerializedName("author_action")
	private ActionHandleModel authorAction = new ActionHandleModel(new JSONObject());

	@SerializedName("badge")
	private BadgeBookModel badge = new BadgeBookModel();
	@SerializedName("rate_count")
	private int rateCount = 0;

	/**
	 * Defaults to the lower-cased name of VISIBLE. Both the getter and the setter lower-case the
	 * value, and the setter throws on null.
	 */
	@SerializedName("display")
	private String syncBookState = LibrarySyncTask.SyncBookState.VISIBLE.name().toLowerCase() ;
    public String basketId = "";


    /**
     * Static, so callers can test sync completion by ID without a loaded instance. The answer
     * comes from the database row, not from the isGetSyncFromServer field.
     */
    public static boolean checkGetSyncFromServerCompleted(Context context, String bookId)
    {
        BooksSQLiteHelper booksSQLiteHelper = new BooksSQLiteHelper(context);
        return booksSQLiteHelper.isGetSyncFromServerCompleted(bookId);
    }

    public HoldBook() {
    }

    /**
     * True only if the audio folder exists and lists at least one entry. list() returns null when
     * the path is not a readable directory, which the null check covers. The ID is passed in, so
     * this can check any book, not just this one.
     */
    public final boolean hasAudioFiles(String bookId) {
			File file = new File(StaticMethods.getAudioBookPath(bookId));
			return file.exists() && file.list() != null && file.list().length > 0;
	}

    public boolean audioBookIsDownloaded() {
			return hasAudioFiles(bookId);
	}
    public final String getSubStorageBookPath() {
        return StaticMethods.getSubStorageFolder() + "/" + getFileName();
    }
    /**
     * Sound and video items count as downloaded when their audio folder has entries. Other formats
     * count when the single file at getBookFilePath exists, and that path depends on inMyPlan.
     */
    public boolean bookIsDownloaded() {
			if (isSoundFormat() || isVideo())
				return audioBookIsDownloaded();
			else {
				return new File(getBookFilePath()).exists();
			}
    }
	/**
	 * Runs on an AsyncTask so file removal stays off the caller's thread, and it returns before
	 * deletion finishes. Each direct child is deleted first, then the folder; nothing happens if
	 * the folder cannot be listed.
	 */
	public void deleteAudioBook() {
		new AsyncTask<Void, Void, Void>() {
			@Override
			public Void doInBackground(Void... voids) {
				File audioBookDir = new File(StaticMethods.getAudioBookPath(bookId));
				String[] children = audioBookDir.list();
				if (children != null) {
					for (String child : children)
						new File(audioBookDir.getPath(), child).delete();
					audioBookDir.delete();
				}
				return null;
			}
		}.execute();
	}

	/**
	 * Synchronous, unlike deleteAudioBook; a missing file is ignored.
	 */
	public void deleteEbook() {
		File book = new File(getBookFilePath());
		if (book.exists()) {
			book.delete();
		}
	}

	/**
	 * Uses the same routing as bookIsDownloaded: sound and video go to the folder delete,
	 * everything else to the single-file delete.
	 */
	public void deleteProduct() {
		if (isSoundFormat() || isVideo()) {
			deleteAudioBook();
		} else {
			deleteEbook();
		}
	}
	/**
	 * Audio format, podcast or music; used together with isVideo to route every folder-based media
	 * type.
	 */
	public boolean isSoundFormat() {
		return isAudioFormat() || isPodcast() || isMusic();
	}

	public boolean isEPUB() {
		// The format is lower-cased before comparing, so "EPUB" matches too.
		return format.toLowerCase().equals("epub");
	}

	public boolean isPDF() {
		return format.toLowerCase().equals("pdf");
	}

	public boolean isVideoBook() {
			return format.toLowerCase().equals("video") && contentType.toLowerCase().equals("multiple_video");
	}

	public boolean isVideoSingle() {
			// Because && binds before ||, this is true for a video item of type single_video or
			// for any TV series.
			return format.toLowerCase().equals("video") && contentType.toLowerCase().equals("single_video")|| isTVSeries();
	}
	public boolean isTVSeries() {
			return format.toLowerCase().equals("video") && contentType.toLowerCase().equals("tv_series");
	}


	public boolean isMagazine() {
			// Magazine is decided by contentType alone, with no check on format.
			return  contentType.toLowerCase().equals("magazine");
	}
	public boolean isVideo() {
			return isVideoBook() || isVideoSingle() || isTVSeries();
	}


	/**
	 * Unlike the other predicates, this compares case-sensitively, so "Audio" or "Book" will not
	 * match.
	 */
	public boolean isAudioBook() {
			return format.equals("audio") && (contentType.equals("book") || contentType.equals("microbook"));
	}

    /**
     * Matches either of two music content types and ignores format.
     */
    public boolean isMusic() {
			return contentType.toLowerCase().equals("single_music")
					|| contentType.toLowerCase().equals("multiple_music");
	}

	public boolean isPodcast() {
			return contentType.toLowerCase().equals("podcast");
	}

	public boolean isArticle() {
			return contentType.toLowerCase().equals("article");
	}

	public boolean isLecture() {
			return contentType.toLowerCase().equals("lecture");
	}

	public boolean isAudioFormat() {
			return format.toLowerCase().equals("audio");
	}

    public boolean isReadingFormat() {
        return isEPUB() || isPDF();
    }
	public String getDuration() {
		return duration;
	}

	public String getFileSize() {
		return fileSize;
	}
	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getRemaining_time() {
		return remaining_time;
	}

	public void setRemaining_time(String remaining_time) {
		this.remaining_time = remaining_time;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getEnglishSubtitle() {
		return englishSubtitle;
	}

	public void setEnglishSubtitle(String englishSubtitle) {
		this.englishSubtitle = englishSubtitle;
	}

	public String getOriginalTitle() {
		return originalTitle;
	}

	public String getImdbRank() {
		return imdbRank;
	}

	public void setImdbRank(String imdbRank) {
		this.imdbRank = imdbRank;
	}

	public String getAgeLimit() {
		return ageLimit;
	}

	public void setAgeLimit(String ageLimit) {
		this.ageLimit = ageLimit;
	}

	public String getVideoQuality() {
		return videoQuality;
	}

	public void setVideoQuality(String videoQuality) {
		this.videoQuality = videoQuality;
	}

	public String getProducedYear() {
		return producedYear;
	}

	public void setProducedYear(String producedYear) {
		this.producedYear = producedYear;
	}

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }


    public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public void setTrackSection(String trackSection) {
		this.trackSection = trackSection;
	}
	public String getTrackSection() {
		return trackSection;
	}
	public String getCustomCardID() {
		return customCardID;
	}

	public void setCustomCardID(String customCardID) {
		this.customCardID = customCardID;
	}
    public void setInMyPlan(boolean inMyPlan) {
        this.inMyPlan = inMyPlan;
    }

    public void setSubMode(boolean subMode) {
        this.subMode = subMode;
    }

    public void setPrime(boolean prime) {
        this.prime = prime;
    }

	public boolean isInMyPlan() {
		return inMyPlan;
	}

    public boolean isPrime() {
        return prime;
    }

    public boolean isSubMode() {
        return subMode;
    }
    /**
     * An item is a sample only when none of bought, free, box mode or plan membership applies.
     */
    public boolean isSample(Context context) {
        return !bought && !free && !isBoxMode() && !isInMyPlan();
    }

	/**
	 * Treats null, an empty string and the literal text "null" alike as having no translator.
	 */
	public boolean has_no_translator() {
		return (translator == null) || (translator.length() == 0) || translator.equals("null");
	}

	public ActionHandleModel getNarratorAction() {
		return narratorAction;
	}

	public void setNarratorAction(ActionHandleModel narratorAction) {
		this.narratorAction = narratorAction;
	}

	public ActionHandleModel getChannelAction() {
		return channelAction;
	}

	public void setChannelAction(ActionHandleModel channelAction) {
		this.channelAction = channelAction;
	}

	public String getSyncBookState() {
		return syncBookState.toLowerCase();
	}

	public void setSyncBookState( String syncBookState) {
		this.syncBookState = syncBookState.toLowerCase();
	}

	public ActionHandleModel getHandleModel() {
		return handleModel;
	}

	public void setHandleModel(ActionHandleModel handleModel) {
		this.handleModel = handleModel;
	}

	public ActionHandleModel getAuthorAction() {
		return authorAction;
	}

	public void setAuthorAction(ActionHandleModel authorAction) {
		this.authorAction = authorAction;
	}

	public BadgeBookModel getBadge() {
		return badge;
	}

	public void setBadge(BadgeBookModel badge) {
		this.badge = badge;
	}

	public int getRateCount() {
		return rateCount;
	}

	public void setRateCount(int rateCount) {
		this.rateCount = rateCount;
	}


	  public String getImageSquare() {
		return squareCoverImage;
	}
	/**
	 * Reading formats (EPUB and PDF) use the regular cover; every other type uses the square
	 * image.
	 */
	public String getCover() {
		return isReadingFormat() ? coverImage : squareCoverImage;
	}

    public int getAudioTotalPercent() {
        return audioTotalPercent;
    }

    public void setAudioTotalPercent(int audioTotalPercent) {
        this.audioTotalPercent = audioTotalPercent;
    }

    public Bitmap getCachedCover() {
        return cachedCover;
    }

    public void setCachedCover(Bitmap cachedCover) {
        this.cachedCover = cachedCover;
    }

    /**
     * Returns lastModify when it is non-zero. Otherwise it parses lastUpdate in the device's
     * default time zone and converts the result to whole seconds; any parse failure, including the
     * default "0", returns 0.
     */
    public Long getLastModify() {
        if (lastModify != 0)
            return lastModify;
        String dateStart = lastUpdate;
        String dateStop=dateStart;
        Date d2 = null;

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try
        {
            d2 = format.parse(dateStop);
            Timestamp d2Time = new java.sql.Timestamp(d2.getTime());
            long difference = d2Time.getTime()/1000;

            return difference;

        } catch (Exception e)
        {
            return 0L;
        }

    }

    public void setLastModify(Long lastModify) {
        this.lastModify = lastModify;
    }

    /**
     * Sets both cover fields, so getCover returns this value whatever the format.
     */
    public void setCover(String cover) {
		this.coverImage = cover;
		this.squareCoverImage = cover;
	}

    /**
     * Requires both an entitlement (bought or free) and isUserBook equal to 1.
     */
    public boolean isOwner() {
        return (bought || free) && isUserBook == 1;
    }
    public boolean isBoxMode() {
        return isPlusMode;
    }

    public void setPlusMode(boolean plusMode) {
        isPlusMode = plusMode;
    }
	/**
	 * Writes the current time in seconds to the database row for the given ID, not this instance's
	 * bookId, and leaves the lastModify field unchanged.
	 */
	public void setTimeModify(Context context, String bookID) {
		long timeModify = System.currentTimeMillis() / 1000;
		BooksSQLiteHelper booksSQLiteHelper = new BooksSQLiteHelper(context);
		booksSQLiteHelper.updateTimeModify(bookID, timeModify);
	}
    /**
     * Like bookIsDownloaded, except that non-media files are always looked for in the sub-storage
     * folder, whatever inMyPlan holds.
     */
    public boolean subBookIsDownloaded()
    {
        if (isSoundFormat() || isVideo())
            return audioBookIsDownloaded();
        else {
            return new File(getSubStorageBookPath()).exists();
        }
    }
    /**
     * Plan books live in the sub-storage folder and all others in the main storage folder; both
     * paths end with getFileName.
     */
    public String getBookFilePath() {
        return isInMyPlan() ? getSubStorageBookPath() : (StaticMethods.mainStorageFolder + "/" + getFileName());
    }
    public String getBookTempFilePath() {
        return StaticMethods.getMainStorageFolderTemp() + "/" + getFileName();
    }
    public float getReadPosition() {
        return readPosition;
    }

    public void setReadPosition(float readPosition) {
        this.readPosition = readPosition;
    }
    public boolean isBought() {
        return bought;
    }

    public void setBought(boolean bought) {
        this.bought = bought;
    }
    /**
     * Falls back to the last segment of path, e.g. "/x/y/book.epub" gives "book.epub". A path
     * without slashes is returned whole, because lastIndexOf gives -1.
     */
    public String getFileName() {
        if(fileName.isEmpty())
        {
            return (this.path.substring(this.path.lastIndexOf("/") + 1));

        }
        else return fileName;

    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Media items return audioTotalPercent when it is positive, else the read position truncated
     * to int. Reading formats return readPercentage. The result is always a whole number despite
     * the float return type.
     */
    public float getLastPercentage(Context context) {

        if (isSoundFormat() || isVideo()) {
            int perc = getAudioTotalPercent();
            if (perc > 0)
                return perc;
            else
                return (int) getReadPosition();
        } else {
            return readPercentage;
        }
    }

    public String getBasketId() {
        return basketId;
    }

    public void setBasketId(String basketId) {
        this.basketId = basketId;
    }
}
