package hpq.liquidNitrogen;

public final class R {
    public static final class array {
        public static final int ansTimeC=0x7f050000;
        public static final int ansTimeC2=0x7f050002;
        public static final int ansTimeV=0x7f050001;
        public static final int ansTimeV2=0x7f050003;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int blue=0x7f060002;
        public static final int green=0x7f060001;
        public static final int red=0x7f060000;
        public static final int white=0x7f060003;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int backgroundquiz=0x7f020001;
        public static final int button=0x7f020002;
        public static final int buttonhighlight=0x7f020003;
        public static final int buttonquizfalse=0x7f020004;
        public static final int buttonquiztrue=0x7f020005;
        public static final int buttontimer=0x7f020006;
        public static final int clock=0x7f020007;
        public static final int ic_launcher=0x7f020008;
        public static final int logo=0x7f020009;
        public static final int logohorizontal=0x7f02000a;
        public static final int musicoff=0x7f02000b;
        public static final int musicon=0x7f02000c;
        public static final int mybutton1=0x7f02000d;
        public static final int push_icon=0x7f02000e;
        public static final int soundoff=0x7f02000f;
        public static final int soundon=0x7f020010;
        public static final int textarea=0x7f020011;
    }
    public static final class id {
        public static final int ScrollViewHighscore=0x7f090004;
        public static final int adView=0x7f090011;
        public static final int ans1=0x7f09001a;
        public static final int ans2=0x7f09001b;
        public static final int ans3=0x7f09001c;
        public static final int ans4=0x7f09001d;
        public static final int ask=0x7f090019;
        public static final int book=0x7f090018;
        public static final int buttonmy=0x7f090000;
        public static final int chooseSeason=0x7f090008;
        public static final int closeButton=0x7f090003;
        public static final int compendium=0x7f090009;
        public static final int copyright=0x7f09000d;
        public static final int highScore=0x7f09000b;
        public static final int inputSearch=0x7f090001;
        public static final int intro=0x7f09000a;
        public static final int list_view=0x7f090002;
        public static final int ll=0x7f090012;
        public static final int logo=0x7f090006;
        public static final int menu=0x7f090021;
        public static final int moreapps=0x7f090023;
        public static final int name=0x7f09000e;
        public static final int namedisplay=0x7f09001e;
        public static final int newGame=0x7f090007;
        public static final int rate=0x7f090022;
        public static final int retry=0x7f090013;
        public static final int returnButton=0x7f09000f;
        public static final int rl=0x7f090010;
        public static final int score=0x7f090014;
        public static final int settings=0x7f09000c;
        public static final int sharevia=0x7f090024;
        public static final int stat=0x7f090015;
        public static final int stat2=0x7f090016;
        public static final int stats=0x7f09001f;
        public static final int textInt1=0x7f090005;
        public static final int tryagain=0x7f090020;
        public static final int timer=0x7f090017;
    }
    public static final class layout {
        public static final int championslayout=0x7f030000;
        public static final int highscore=0x7f030001;
        public static final int introduction=0x7f030002;
        public static final int main=0x7f030003;
        public static final int newrecord=0x7f030004;
        public static final int one_record=0x7f030005;
        public static final int preferencemain=0x7f030006;
        public static final int quiz=0x7f030007;
        public static final int quotes_record=0x7f030008;
        public static final int quoteslayout=0x7f030009;
        public static final int settings=0x7f03000a;
        public static final int winactivity=0x7f03000b;
    }
    public static final class menu {
        public static final int mainmenu=0x7f080000;
    }
    public static final class raw {
        public static final int correcto=0x7f040000;
        public static final int incorrecto=0x7f040001;
        public static final int przejscie=0x7f040002;
        public static final int timeup=0x7f040003;
        public static final int winactivity=0x7f040004;
    }
    public static final class string {
        public static final int DBack=0x7f07002f;
        public static final int DCancel=0x7f07001f;
        public static final int DMessage=0x7f07001e;
        public static final int DTitle=0x7f07001d;
        public static final int DTitle2=0x7f07002e;
        public static final int First=0x7f070027;
        public static final int FirstS=0x7f070020;
        public static final int Fiveth=0x7f07002b;
        public static final int FivethS=0x7f070024;
        public static final int Fourth=0x7f07002a;
        public static final int FourthS=0x7f070023;
        public static final int MBack=0x7f070034;
        public static final int Sanserws=0x7f070041;
        public static final int Sasks=0x7f070040;
        public static final int Second=0x7f070028;
        public static final int SecondS=0x7f070021;
        public static final int Seventh=0x7f07002d;
        public static final int SeventhS=0x7f070026;
        public static final int Sixth=0x7f07002c;
        public static final int SixthS=0x7f070025;
        public static final int Sscore=0x7f070043;
        public static final int Third=0x7f070029;
        public static final int ThirdS=0x7f070022;
        public static final int ansTime=0x7f070018;
        public static final int ansTime2=0x7f07001a;
        public static final int ansTimeSummary=0x7f070019;
        public static final int ansTimeSummary2=0x7f07001b;
        public static final int app_name=0x7f070000;
        public static final int best=0x7f07003d;
        public static final int cantConnect=0x7f07003c;
        public static final int changeNameString=0x7f070017;
        public static final int chooseSeasonString=0x7f070002;
        public static final int chooseaction=0x7f07004e;
        public static final int choosetype=0x7f070048;
        public static final int classic=0x7f070046;
        public static final int compendium=0x7f070050;
        public static final int congratulations=0x7f070031;
        public static final int continueGameString=0x7f070001;
        public static final int copiedtoclipboard=0x7f07004f;
        public static final int copyrightString=0x7f070008;
        public static final int copytoclipboard=0x7f07004d;
        public static final int correct=0x7f070035;
        public static final int correcto=0x7f070047;
        public static final int death=0x7f070045;
        public static final int firstCategory=0x7f070010;
        public static final int from=0x7f070036;
        public static final int gameDescription=0x7f07000a;
        public static final int get=0x7f070038;
        public static final int good=0x7f07003e;
        public static final int highScoreString=0x7f070006;
        public static final int highScoreString2=0x7f070030;
        public static final int introString=0x7f070005;
        public static final int moreapps=0x7f070049;
        public static final int musicString=0x7f07000b;
        public static final int newGameString=0x7f070003;
        public static final int newGameTwoString=0x7f070004;
        public static final int noConnection=0x7f07004a;
        public static final int player=0x7f070016;
        public static final int playerName=0x7f070012;
        public static final int playerNameMessage=0x7f070015;
        public static final int playerNameSummary=0x7f070013;
        public static final int playerNameTitle=0x7f070014;
        public static final int points=0x7f070039;
        public static final int prepares=0x7f070044;
        public static final int preparess=0x7f070051;
        public static final int questions=0x7f070037;
        public static final int rate=0x7f070032;
        public static final int returnChampionsString=0x7f070052;
        public static final int returnString=0x7f070009;
        public static final int sMusicString=0x7f07000e;
        public static final int sSoundString=0x7f07000c;
        public static final int sec=0x7f07003b;
        public static final int secondCategory=0x7f070011;
        public static final int settingsIntroString=0x7f07000f;
        public static final int settingsString=0x7f070007;
        public static final int sharevia=0x7f07004b;
        public static final int shareviamessage=0x7f07004c;
        public static final int soundString=0x7f07000d;
        public static final int tableName=0x7f070042;
        public static final int thirdCategory=0x7f07001c;
        public static final int timech=0x7f070053;
        public static final int tryagain=0x7f070033;
        public static final int weak=0x7f07003f;
        public static final int yourTime=0x7f07003a;
    }
}
