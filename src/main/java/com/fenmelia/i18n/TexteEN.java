/*
 * Supplies the English wording for a media player's interface, covering local media, internet
 * radio and recording, playlists, and a trip-notes feature. It does this by assigning string
 * literals to fields that TexteEN inherits from Texte. All the work happens in the no-argument
 * constructor, which has no branches, reads no input and touches no state beyond those fields.
 * Short labels and messages are plain text. The longer information texts come in two forms: some
 * break lines with "\n", while others use HTML tags such as <b>, <br/> and <a>.
 */
package com.fenmelia.i18n;

/**
 * Extends Texte, so code that holds a Texte reference reads English values through the same
 * inherited fields without knowing this subclass.
 */
public class TexteEN extends Texte {

  /**
   * Each new instance gets its values here, in source order. Any inherited field not assigned in
   * this constructor keeps whatever value Texte gives it.
   */
  public TexteEN () {

    // Headings for the three kinds of media source: local directories, server directories and
    // internet radios.
    MEDIA_DIRS = "Local Media Directories";
    
    SERVER_DIRS = "Antropia-Server Directories";
    
    RADIO_DIRS = "Internet Radios";
       
    
    LANGUAGE = "Language";
    
    LANG_ENGLISH = "English";
    LANG_GERMAN = "German";
    
    CONFIG_DIR = "Preferences-Directory";
        
    // The literal ends in a space, so any text placed straight after it does not run into the word
    // "version".
    ONLY_IN_FULLVERSION = "This function is only available in the full version ";
    
    // One- or two-word labels for buttons and menus, kept short because each must fit on a
    // control.
    ACTION = "Action";    
    YES = "Yes";
    NO = "No";
    OK = "OK";
    CANCEL = "Cancel";
    SAVE = "Save";
    DELETE = "Delete";
    RENAME = "Rename";    
    CHOOSE = "Choose";    
    // FINISH and END (below) hold the same text but are separate fields, so changing one leaves
    // the other as it is.
    FINISH = "End";
    NEW = "New";
    START = "Start";
    STOP = "Stop";
    NEXT = "Next";
    PREV = "Previous";
    PLAY = "Play";
    EDIT = "Edit";    
    MOVETO = "Move to";
    PREFERENCES = "Preferences";
    PLAYLISTS = "Playlist";
    NEWPLAYLIST = "New playlist";
    LOCAL_MEDIA = "Local";
    HELP = "Help";    
    ANTROPIA_SERVER = "Antropia Server";
       
    CONFIRM = "Confirm";    
    DIRECTORY = "Directory";
    SAVE_CONFIG_IN = "Save in";

    TOPLAYLIST = "To Playlist";
    DEFAULT_PLAYLIST_NAME = "Example Playlist";
    RECENT_PLAYED = "Recent Played";
    LAST_PLAYED = "Last Played";
    // LAST_LISTEN repeats the text of LAST_PLAYED on the line above; an edit to one does not carry
    // over to the other.
    LAST_LISTEN = "Last Played";
    QUICKLIST = "Quicklist";
    PLAY_QUICKLIST = "Play Quicklist";
    CLEAR_QUICKLIST = "Clear Quicklist";
    
    
    
    RADIOFOLDER  = "Radio Recordings";
    
    CHOOSE_CONFIGDIR  = "Choose Config-Dir";
    ADD_STATION  = "Add Station";
    COUNTRIES  = "Countries";
    DESCRIPTION  = "Description";
    TITLE  = "Title";
    KEYWORDS  = "Keywords";
    FILENAME  = "Filename";
    ANTROPIA_RESET  = "Antropia reset";
    
    HOME = "Home";
    BLACK = "Black";
    BLUE = "Blue";
    GREEN = "Green";
    
    
    // These four words are lower case, unlike the title-case labels around them, and each field
    // keeps its text exactly as written here.
    EVENT = "event";
    FROM = "from";
    TO = "to";
    NOW = "now";    
    
    DATE = "Date";
    TIME = "Time";
    END = "End";
    LOCATION= "Location"; 
    
    RECORDINGMODE_ENABLE = "Activate radiorecording";
    RECORDINGMODE_DISABLE = "Deactivate radiorecording";
    
    GREAT_BRITAIN = "United Kingdom";
    FRANCE = "France";
    USA = "United States";
    GERMANY = "Germany";
    CANADA = "Canada";
    NETHERLANDS = "Netherlands";
    SPAIN = "Spain";
    CHINA = "China";
    // AMS and AMC name regions spanning several countries, unlike the single countries listed
    // above them.
    AMS = "South-America";
    AMC = "Central-America, Caribbean";

    ALL = "All";
    OTHER = "Other";
    
    MARK = "remark";
    
    
    ADVANCED_SEARCH = "Advanced Search";
    REFRESH_ANTROPIA_FM = "Refresh Antropia FM";
    REFRESH_LOCAL_MEDIA = "Refresh local media";
    RECOMMENDED_STATIONS = "Recommended stations";
    NEW_FOLDER = "New folder";
    CONFIG_DIRPICKER_HEADER = "-+Configuration Directory";    
    // Both picker footers end in a colon and a space, so a directory shown right after one reads
    // as label and value.
    CONFIG_DIRPICKER_FOOTER = "Save in: ";
    LOCAL_DIRPICKER_HEADER = "Choose Media Directory";
    LOCAL_DIRPICKER_FOOTER = "Dir.: ";

    
     
    // ---------------------------------------------------------- information-texts
    
    TEXT_EXPIRED_VIEW = "The Antropia version 1.0 is an early  version. \n It's only valid until 1. january 2011   \n  Please install an actual version from the market. ";
    
    // This is a plain-text message: lines break at "\n", and every fragment ends in a space or
    // "\n". Without that, the + joins would glue the last word of one fragment to the first word
    // of the next.
    TEXT_SERVERINTRO_VIEW = "The Antropia-Server is a Media-Server, \n" +
                "that allows you, to share your Audio-/Video-Files " +
                    "on your home PC to an Antropia-Player on an android device. \n" +
                "I'm still working on this project, but it will be out soon. \n" +
                "You can leave an e-mail-address below for getting a " +
                    "notification when there is a downloadable version for a first look. ";

    // A plain-text message like the one above. The 100 MB figure is part of the literal, so it
    // does not follow any size limit that is set elsewhere.
    TEXT_FIRSTRUN_VIEW = "Welcome to the Antropia Media-Player \n" +
                         "To listen and to save Internet-Radio-Streams, you need some " +
                             "temporary space on your SD-Card. I recommend to leave " +
                             "about 100 MB free space on the SD-Card. ";
    
    // HTML text. The backslashes keep the double quotes of the href attribute inside the Java
    // literal, and <br/> rather than "\n" controls the line breaks.
    TEXT_FM_ADDSTATION_VIEW = "<b>add station</b><br/><br/>" +
    "You can add a new station at <br/>" +
    "   <a href=\"http://media.example/radiostationlist.seam\">Antropia FM</a> <br/>" +
    "<br/>Because it's quite inconvenient <br/> " +
    "to type in long station-url's <br/> " +
    "on an android device, <br/> " +
    "I recommend to do this on your home-pc.";
    
    // The web addresses in this message are written as plain text between <br/> tags, not wrapped
    // in <a> elements like the one in TEXT_FM_ADDSTATION_VIEW.
    TEXT_FM_CORRUPT_STREAM = "<b>An error occured ...</b> <br/><br/>   "+
    "This stream is currently not  <br/> "+
    "available.   <br/> "+
    "Please try again later. <br/><br/> "+
    "More about streamproblems on  <br/>"+
    "http://media.example/streamproblems.seam  <br/>"+
    "and at twitter <br/>"+
    "http://social.example/player  <br/> "+    
    "for further information " ;
    
    TEXT_FIRSTUPDATE_VIEW = "<b>Scan for local files</b> <br/><br/> "+
    "Antropia will now scan for <br/>local media files. <br/> "+
    "This can take a few minutes <br/>"+
    "on larger collections. <br/><br/>";
    
    // States a 50 MB minimum and a 100 MB recommendation. TEXT_FIRSTRUN_VIEW and
    // TEXT_NOSDCARD_VIEW also say 100 MB, so a change to these figures has to be made in each
    // literal.
    TEXT_NOTENOUGH_SPACE = "<b>Not enough space</b> <br/><br/>"+
    "Antropia needs at least 50 MB <br/>"+
    "temporary space on the SD-Card. <br/> "+
    "(Recommended are 100 MB). <br/><br/>"+
    "Please delete some files from  <br/>"+
    "your Card and start Antropia again. ";
    
    // The runs of spaces before <br/> have no visible effect once the text is rendered as HTML,
    // because consecutive spaces collapse to one.
    TEXT_REFRESH_ANTROPIA = "<b>Refreshing Antropia-FM</b> <br/><br/>"+
    "Antropia-FM will now refreshing <br/>"+
    "the stationlist.             <br/> "+
    "Because this is the only way <br/> "+
    "to get new stations and <br/> "+
    "rid of not working streams,  <br/> "+ 
    "you should do a refresh from <br/>"+
    "time to time. <br/><br/>";

    // Plain text with "\n" breaks, like TEXT_SERVERINTRO_VIEW, so no HTML tags belong in it.
    TEXT_NOSDCARD_VIEW = "Antropia needs some space for temporary files. \n" +
         "Please choose a media (for example a SDCARD) with about 100 MB free space ";
    
    TEXT_CORRUPT_VIDEO_VIEW =  "This video doesn't work on Android  <br/>"+
        "Probably you have to convert it  <br/>"+
        "Have a look at this little <br/>"+
        "converting tutorial <br/>"+
        "http://www.youtube.com/watch?v=G7itfBXq6ns <br/>";

    // "&nbsp;&nbsp;" indents the continuation line of each bullet. Ordinary spaces would collapse
    // when the HTML is rendered.
    TEXT_RELEASE_NOTES_VIEW = 
      "The <b>Trip Tracker</b> is a simple tool <br/>" +
      " to make quick notes on a trip. <br/><br/>Whether " +
      "as a diary on holiday or <br/>as a journal " +
      "on a business trip.<br/>By the automatic determination " +
      "<br/>of location and time can be <br/>the " +
      "Trip Tracker versatile use. <br/>" +
      " <br/>Including<br/>" +
      "- Subdivision of a journey into <br/>" +
      "&nbsp;&nbsp;individual events<br/>" +
      "- Automatic determination of period <br/>" +
      "&nbsp;&nbsp;and location of an event<br/>" +      
      "- Sending all trip information <br/>" +
      "&nbsp;&nbsp;as a mail<br/>" +    
      "- different themes<br/>";
        
        
    // HTML text; the spaces inside <b> before "Feedback" collapse when rendered, so they do not
    // indent the heading.
    TEXT_FEEDBACK = "<b>     Feedback </b><br/>" +
            "Here you can leave critics, <br/>"+
            "suggestions, etc ...     <br/>"+
            "You can find my answers <br/> "+
            "to your comments at<br/>"+
            "http://social.example/player  <br/>" ;        
        
    TEXT_HELP = "<b>     Help </b><br/><br/>"+
    "a short introduction <br/>"+
    "http://www.youtube.com/watch?v=KkymeI-Pb3s <br/><br/>"+
    "how to convert a video <br/>" +
    "http://www.youtube.com/watch?v=G7itfBXq6ns <br/><br/>" +
    "frequently asked questions <br/>" +
    "http://media.example/faq.seam <br/><br/>" +
    "Antropia on Twitter <br/> " +
    "http://social.example/player <br/><br/>" +
    "Or just send your questions / comments <br/>" +
    "with the feedback button below  <br/>" ; 
    
    // The premium notice is split across a headline, an intro and a closing list. The intro ends
    // in <br/><br/> so that whatever follows it starts after a blank line.
    TEXT_NOPREMIUM_HEADLINE = "Premium feature";
    TEXT_NOPREMIUM_INTRO = 
      "Sorry, this is an Antropia-Premium feature .. <br/><br/> " ;
    
    TEXT_NOPREMIUM_END = "More premium features are: <br/>  - unlimited radio recording";
    
    
    TEXT_ANTROPIA_UPDATE = "Eine neue Antropia-Version steht im Market zur Verfügung.<br/><br/>Bitte führen Sie den Update aus ..." ;    
    
    // Three sections, each a bold heading followed by text. The blank source lines between the +
    // joins are only layout: the whole expression is still one string.
    TEXT_HELP_PREF = "<b>Language </b><br/>" +
      "choose the FenmeLia  <br/>"+
      "language  <br/><br/>" +
      
      "<b>Theme </b><br/>" +
      "choose the FenmeLia  <br/>"+
      "theme  <br/><br/>" +
      
      "<b>Releasenotes </b><br/>" +
      "FenmeLia's last <br/>"+
      "releasenotes  <br/><br/>";
    
    TEXT_HELP_EVENT_DETAIL = "<b>Location and Date </b><br/><br/>" +
      "with a click on the headline   <br/>"+
      "you can change the location and the     <br/>"+
      "date of the trip event <br/>"+
      "<br/>" ;
      
    
    // The escaped quotes put literal double quotes around "Longclick" in the rendered heading and
    // body.
    TEXT_HELP_MAIN = "<b>\"Longclick\" </b><br/><br/>" +
      "with a \"longclick\"   <br/>"+
      "on a listentry, you can    <br/>"+
      "rename, delete or sent   <br/>"+
      "a trip   <br/>"+
      "<br/>" ;
    
    
    // Two help sections in one string: a click on the headline renames the trip, and a long click
    // on an entry deletes it.
    TEXT_HELP_TRIP = "<b>Rename </b><br/>" +
      "with a click on the headline   <br/>"+
      "you can rename the trip   <br/><br/>" +
      "<b>\"Long-Click\" </b><br/>" +
      "with a \"longclick\"   <br/>"+
      "on a listentry, you can    <br/>"+
      "delete a tripentry<br/>"+
      "<br/>" ;
    
    
    TEXT_BANNER = "<b>Advertising </b><br/>" +
      "Unfortunately, this app is   <br/>"+
      "also funding on advertising.       <br/><br/>" ;
        
    // Confirmation questions are lower case and end in "?", matching the style of
    // MESSAGE_EDIT_DELETE.
    QUESTION_PLAYLIST_REMOVED_ENTRIES_SELECTED = "delete selected entries?";
    QUESTION_PLAYLIST_REMOVED_ENTRIES_ALL = "delete all playlist-entries?";
    QUESTION_ENTRY_REMOVED = "really delete entry?";
    
    
    MEDIA_SEARCHVIEW = "Searchview";
    MESSAGE_REMOVE_FROM_SDCARD = "Remove from SDCARD";
    MESSAGE_RENAME_FILE = "Rename file";
    MESSAGE_MOVEUP = "move up";
    MESSAGE_MOVEDOWN = "move down";
    MESSAGE_PLEASE_WAIT = "Please wait ...";
    // The quoted "Local" matches the LOCAL_MEDIA label, so this message reads correctly only while
    // both fields use the same word.
    MESSAGE_FILE_SAVED = "look at \"Local\"-Overview for saved file";
    MESSAGE_FILL_TITLE_FIELD = "Please fill title";
    MESSAGE_FILL_EMAIL_FIELD = "Please fill e-mail address";
    MESSAGE_FILL_URL_FIELD = "Please fill url";
    MESSAGE_FILL_DIRECTORY_FIELD = "Please choose directory";
    MESSAGE_FILL_FEEDBACK_FIELD = "Please fill feedback-text";
    MESSAGE_ADD_TO_PLAYLIST = "Add to playlist ";
    MESSAGE_ADD_TO_FAVORITS = "Add to favorits ";
    MESSAGE_ADD_TO_QUICKLIST = "Add to quicklist ";
    MESSAGE_ACTIVATE_TIMER = "Activate sleep timer";
    MESSAGE_ENTRY_REMOVED = "Entry has been removed";
    MESSAGE_PLAYLIST_REMOVED_ENTRIES_SELECTED = "Selected entries have been removed";
    MESSAGE_PLAYLIST_REMOVED_ENTRIES_ALL = "All entries of the playlist have been removed";
    // MESSAGE_TO_PLAYLIST_ADDED is the single-item message, and MESSAGE_TO_PLAYLIST_ADDED_ENTRIES
    // is the one for several entries.
    MESSAGE_TO_PLAYLIST_ADDED = "Add to playlist ... ";
    
    MESSAGE_TO_PLAYLIST_ADDED_ENTRIES = "Added entries to playlist ... ";
    MESSAGE_TO_PLAYLIST_MOVED_ENTRIES = "Entries have been removed ... ";
    
    MESSAGE_ADD_FAVORIT_FOLDER = "Add to favorits ...";
    MESSAGE_NEW_FAVORIT_FOLDER = "Create new favorit folder ...";
    MESSAGE_NEW = "New ...";
    MESSAGE_NAME_FAVORIT_FOLDER = "Folder name";
    
    MESSAGE_TO_QUICKLIST_ADDED ="Added to Quicklist ... ";
    
    MESSAGE_TO_QUICKLIST_ADDED_ENTRIES = "Added entries to Quicklist ... ";
    
    // Progress messages end in "..." and the finished message confirms success. Each is a fixed
    // literal with no count of files filled in.
    MESSAGE_REFRESH_LOCAL_MEDIA = "refreshing local media, please wait ....";
    MESSAGE_REFRESH_FM = "Synchronizing with Antropia FM ...";
    MESSAGE_UPDATE_FM = "Updating Antropia FM ...";
    MESSAGE_REFRESH_LOCAL_MEDIA_FINISHED = "local media files successfully refreshed ...";
    
    MESSAGE_ANTROPIASERVER_EMAIL = "You get a notification, when Antropia-Server is available";
    MESSAGE_ANTROPIA_FEEDBACK = "Sending feedback ...";
    MESSAGE_ALWAYS_SHOW_ON ="Always show on  ";
    
    MESSAGE_SELECT_ENTRIES = "Please select some entries from the list";
    
    
    MESSAGE_ANTROPIA_RESET = "Attention, all Playlist's will be reset ";
    MESSAGE_SPEAK_NOW = "Speak now";
    MESSAGE_PLAYER_STOPPED_UNEXPECTED="The videoplayer seems to die unexpectedly, please try again ,,, " ;
    MESSAGE_STOP_PLAYER = "stopping player ...";
    
    MESSAGE_BAD_STREAM_1 = " recording";
    MESSAGE_BAD_STREAM_2 = "";
    MESSAGE_EDIT_DELETE = "you can edit / delete by an entry-'long-click' ";
    
    MESSAGE_TRIP_AS_MAIL = "sent as email";
    MESSAGE_NEW_ENTRY =  "new entry";
    MESSAGE_NEW_TRIP = "new trip";    
    // The trip name includes the number 1 as part of the literal, so every use of this field
    // yields that same name.
    MESSAGE_TRIP_NAME = "Trip No. 1";    
    MESSAGE_MAIL_INCL = "including images?";
    
    MESSAGE_LOCATION_SEARCH = "get location...";
    
    MESSAGE_BANNER_LEFT = "xxx Clicks left - only 1 click per hour counts ..." ;
    
    
    // The search hints list the searchable fields separated by " / ". The media hint adds playlist
    // and file to the station and genre fields of the radio hint.
    HINT_FM_SEARCHTEXT = "station / genre";
    HINT_MEDIA_SEARCHTEXT = "station / genre / playlist / file";
           
  }
}
