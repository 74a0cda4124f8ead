/*
 * Checks a player name, sends the score to a server-side script next to the applet, and turns the
 * reply into a result code and two lines of status text. checkName returns either an error code or
 * MSGNO_WAIT. AddScore builds a query URL, reads one integer rank from the response into rank, and
 * maps it to a result code. getMessage1 and getMessage2 then supply the two text lines for any
 * code, and errorTrans tells whether a code came from a failed transfer.
 */
import java.applet.Applet;
import java.io.DataInputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

/**
 * ハイスコアリスト
 * スコアを送信(CGIへ)し順位を取得する。
 */

public class ScoreList{
	public boolean enabled;

	//**実行時、CGIからのメッセージ種類*//
	
	/**ランキングに入った*/
	private static final int MSGNO_OK = 1;	
	/**ランク外*/
	private static final int MSGNO_OUT = 3;	
	/**送信中*/
	private static final int MSGNO_WAIT = 2;	
	/**ベストスコアでない*/
	private static final int MSGNO_NOTBEST = 4;	

	//**エラーメッセージ*//
	
	/**名前が長すぎる*/
	private static final int MSGNO_OVER = -1;	
	/**使用できない文字を入力した*/
	private static final int MSGNO_ANY = -2;	
	/**送信時エラー*/
	private static final int MSGNO_SEND = -3;	
	/**文字を入れていない*/
	private static final int MSGNO_ZERO = -4;	
	/**時間切れ*/
	private static final int MSGNO_TIMEOUT = -5;	
	
	//**CGIから受け取るメッセージ内容(ランキングに入ったときのみ)*//
	
	/**次*/
	private static final String STR_OK = "You are the ";
	/**位です*/
	private static final String STR_OK2 = " prize!";
	private static final String STR_OUT = "Sorry. You didn't win a prize.";
	private static final String STR_NOTBEST = "Sorry, It isn't your best score.";
	
	private static final String STR_CLICK = "Click to return";
	private static final String STR_WAIT = "Please wait...";

	private static final String STR_BADNAME1 = "Make it less than ";
	/**文字以内にしてください。*/
	private static final String STR_BADNAME2 = " characters.";

	private static final String STR_BADNAME3 = "The characters which you can input are";
	/**※入力できる文字はa-zのアルファベットまたは数字のみです。*/
	private static final String STR_BADNAME4 = "a-z or A-Z or 0-9 or blank or hyphen.";

	private static final String STR_BADNAME5 = "Please input your name.";

	private static final String STR_SENDERR1 = "Data transmitting error";
	private static final String STR_SENDERR2 = "Please try it one more time.";

	private static final String STR_SENDERR3 = "It's time out.";
	
	//*送信時に使用する定数*//
	
	private static final String CGI_SCORE = "cgi/addScoreLO.cgi";

	/**受け取るスコアの数*/
	private static final int SC_SUU = 300;
	
	/**記録する名前の最大長*/
	private static final int NAME_LEN = 12;

	//*変数*//

	/**ランカー順位*/
        protected int rank = SC_SUU;
	
	/**日本語版か英語版か*/
	private String LANG[] = {"", "e"};

	/**親(ゲームインスタンス)*/
	private Game main;

	/**コンストラクタ*/
	ScoreList(Applet appl){
		main = (Game)appl;
	}

	/**
	 * ﾗﾝｷﾝｸﾞに表示できるようにフォーマット
	 */
	protected static String GetLankLayout(int nmm){
		// Left-pads to three characters by adding spaces in front and keeping the last three, so 7
		// becomes "  7".
		String nm = "   " + nmm;
		nm = nm.substring(nm.length() - 3);

		// The tens-digit test gives "th" to 11, 12 and 13; otherwise the last digit picks the
		// suffix, so 22 gives " 22nd" and 111 gives "111th".
		int Num = (nmm % 100 / 10 == 1) ? 0 : nmm % 10;
	
		switch(Num){
		case 1: return(nm+"st");
		case 2: return(nm+"nd");
		case 3: return(nm+"rd");
		default:
			return(nm+"th"); 
    	}
	}

	/**
	 * 名前の入力チェック
	 * @param knme　名前
	 * @return スレッドでメッセージ待ちするなら2
	 */
	public int checkName(String knme){
		// The name is trimmed before its length is checked, so leading and trailing blanks do not
		// count toward the 12-character limit.
		knme = knme.trim();

		///12文字以内か
		if(knme.length() > NAME_LEN)
			return MSGNO_OVER;
		///0文字でないか
		if(knme.length() == 0)
			return MSGNO_ZERO;
		
		///英数字・スペース・ハイフンのみか
		char[] ch = new char[NAME_LEN];
		// The array has NAME_LEN slots, and the length check above ensures the trimmed name fits.
		knme.getChars(0, knme.length(), ch, 0);
		for(int i = 0; i < knme.length(); i++){
			if((ch[i] >= 'a' && ch[i] <= 'z') ||
				(ch[i] >= 'A' && ch[i] <= 'Z') ||
				(ch[i] >= '0' && ch[i] <= '9') ||
				(ch[i] == ' ') || 
				(ch[i] == '-')){
				continue;
			}
			///lang=0では\u0100以上の文字も入力できる
			if(main.lang == 0 && ch[i] >= '\u0100'){
				continue;
			}
			// Any other character, such as an underscore or a period, rejects the whole name.
			return MSGNO_ANY;
		}
		// MSGNO_WAIT means the name passed, so sending can start.
		return MSGNO_WAIT;
	}

	/**
	 * 戻り値にあったメッセージを返す。
	 */
	public String getMessage2(int no){
		// getMessage2 gives the second status line; the send-error and time-out codes share the
		// same retry text.
		switch(no){
			case MSGNO_OVER	:
				return STR_BADNAME1 + NAME_LEN + STR_BADNAME2;
			case MSGNO_ZERO	:
				return STR_BADNAME5;
			case MSGNO_ANY	:
				return STR_BADNAME4;
			case MSGNO_SEND	:
				return STR_SENDERR2;
			case MSGNO_WAIT:
				return STR_WAIT;
		/**＜スコアが送信された後に呼び出すとき＞*/
			case MSGNO_TIMEOUT:
				return STR_SENDERR2;
			case MSGNO_OK:
			case MSGNO_OUT:
			case MSGNO_NOTBEST:
				return STR_CLICK;
			default:
				return "";
		}
	}
	/**
	 * 戻り値にあったメッセージを返す。
	 */
	public String getMessage1(int no){
		// getMessage1 gives the first line; for MSGNO_OK it includes the rank from the last
		// AddScore call, so rank 3 gives "You are the   3rd prize!".
		switch(no){
			case MSGNO_OVER	:
			case MSGNO_ZERO	:
				/**＜エラー時＞*/
				return "";
			case MSGNO_ANY	:
				return STR_BADNAME3;
			case MSGNO_SEND	:
				return STR_SENDERR1;
		/**＜スコアが送信された後に呼び出すとき＞*/
			case MSGNO_TIMEOUT:
				return STR_SENDERR3;
			case MSGNO_OK:
				return STR_OK + GetLankLayout(rank) + STR_OK2;
			case MSGNO_OUT:
				return STR_OUT;
			case MSGNO_NOTBEST:
				return STR_NOTBEST;
			case MSGNO_WAIT:
				return "";
			default:
				return "";
		}
	}
	/**ゲームインスタンスでstartThreadしたときの
	 * ｽﾃｰﾀｽﾊﾞｰに表示する文字
	 */
	public String getWaitMsg2(){
		return getMessage2(MSGNO_WAIT);
	}
	/**ゲームインスタンスでstartThreadしたときの
	 * ｽﾃｰﾀｽﾊﾞｰに表示する文字
	 */
	public String getWaitMsg1(){
		return getMessage1(MSGNO_WAIT);
	}
	/**
	 * 1文字ずつURLエンコードする
	 * @param name　名前
	 * @return エンコードした文字列
	 */
	public String encode2(String name){
		///1文字ずつURLencodingし直して
		///文字結合する
		String ans = "";
		for(int i = 0; i < name.length(); i++){
			// Each character is encoded separately with the platform default encoding, and two
			// specific escapes are then replaced by fixed byte sequences.
			String jani = URLEncoder.encode(name.substring(i, i + 1));
			///URLencodingの 5C, 3F だけは特別処理
			if(jani.equals("%5C")){
				jani = "%81%95";
			}
			if(jani.equals("%3F")){
				jani = "%81%60";
			}
			ans += jani;
		}
		return ans;
	}
	/**
	 * ｽｺｱの承認・送信
	 */
	/****************************************************************************************/
	public int AddScore(int score, String inputName, int no) {
	/****************************************************************************************/
		main.showStatus("NOW SENDING ...");

		//*名前の直し*//

		///最大長で切る
		if(inputName.length() > NAME_LEN)
			inputName = inputName.substring(0, NAME_LEN);
		
		//スコアを文字列にして送る
		String strSc = String.valueOf(score);
		String strNo = String.valueOf(no);

		try {
			///名前はエンコードして送る
			String ln = LANG[main.lang];
			// The query carries the score, the caller's number, the language suffix chosen by
			// main.lang (0 gives an empty value, 1 gives "e") and the encoded name.
			String par = "mode=jani0328" + "&" + "score=" + strSc + "&" + "no=" + strNo
								 + "&" + "lang=" + ln + "&" + "name=" + encode2(inputName.trim());
			// The script path is resolved against the applet's code base, and all data travels in
			// the query string of the URL.
			URLConnection con = new URL(main.getCodeBase(), CGI_SCORE + "?" + par)
				.openConnection();
			///入力可に設定
			con.setDoInput(true);
			// Caching is turned off so that each submission reaches the server rather than reusing
			// an earlier reply.
			con.setUseCaches(false);
			///データ読み込み用ｽﾄﾘｰﾑ取得
			DataInputStream input = new DataInputStream(con.getInputStream());
			// Only the first line of the reply is read, and it must parse as an integer; the
			// finally block closes the stream even when parsing fails.
			try {
				///1行のみ受け取る
				rank = Integer.parseInt(input.readLine());
			} finally {
				///ｽﾄﾘｰﾑを閉じる
				input.close();
			}
			main.showStatus(" ");			

		} catch(Exception e){
			// Any exception while building the URL, connecting, reading or parsing leads to
			// MSGNO_SEND, and rank keeps its previous value; a main.lang outside 0..1 is one such
			// case.
			System.out.println("ScoreList: Add Score Error: " + "error");
			main.showStatus("ScoreList: Add Score Error: " + "error");
			return MSGNO_SEND;
		}

		//*ﾗﾝｸｲﾝなら*//
		if(rank <= SC_SUU  && 0 < rank){
			// A rank of 1..300 is a placing, above 300 is outside the list, 0 means the score was
			// not the player's best, and -1 means a time-out.
			return MSGNO_OK;
		}
		//*ﾗﾝｸｲﾝでなく順位が300より大きい*//
		else if(rank > SC_SUU){
				return MSGNO_OUT;
		}
		//*ﾗﾝｸｲﾝでなく順位がイコールなし*//
		else if(rank == 0){
				return MSGNO_NOTBEST;
		}
		//*error*//
		else if(rank == -1){
			return MSGNO_TIMEOUT;
		}
		//*ランキングに入ったとき*//
		return MSGNO_OK;
	}//::AddScore()

	/**
	 * 送信時のエラーかどうか
	 */
	public boolean errorTrans(int no) {
	    /**送信時エラー*/
	    if(no == MSGNO_SEND)return true;	
	    /**時間切れ*/
	    if(no == MSGNO_TIMEOUT)return true;	
		  return false;
	}
	

}//::ScoreList
