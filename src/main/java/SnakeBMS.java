/*
 * Sprite that moves at a fixed speed in one of eight directions, following a script of straight
 * runs and gradual turns read from the pattern array. init picks the start direction, records
 * where the script begins, and returns the index just past its -1 terminator. Whenever moveCount
 * runs out, update carries out one command, turning 45 degrees at a time. DirToSpeed converts the
 * direction into Xspeed and Yspeed. The sprite ignores contact with the player, and a single hit
 * removes it.
 */
import java.applet.Applet;
import java.awt.Image;

/**
 * 移動パターンに従って8方向に曲がりながら移動する
 */

public class SnakeBMS extends BitmapMoveSprite{
	
	/**移動パターン*/
	private int[] movePatern;
	private int ixPtn;
	
	private static final int SPEED = 12;
	
	/**現在の向き・移動カウンタ・曲がる間隔・曲がる向き・曲がり終わる向き*/
	protected int nowDir, moveCount, maxCount, sayuu, endDir;
		
	/**親(ゲームインスタンス)*/
	private Game main;


	SnakeBMS(Image[] img, int[] tableImage, int[] waitImage, Applet app){
		super(img, tableImage, waitImage, app, 0, 0);
		main = (Game)app;
	}
	public int init(int[] movePatn, int idx) {
		// Start codes 0..3 map to down, left, up and right (directions 4, 6, 0 and 2); any other
		// code means up.
		switch(movePatn[idx]){
		case 0:
			nowDir = 4;
			break;
		case 1:
			nowDir = 6;
			break;
		case 2:
			nowDir = 0;
			break;
		case 3:
			nowDir = 2;
			break;
		default:
			nowDir = 0;
			break;
		}
		
		// StartIchi consumes the position entries and returns the index where the script starts.
		idx = StartIchi(movePatn, idx, main.width, main.height);

		///移動パターンと開始位置から移動ﾓｰﾄﾞを決定する
		this.movePatern = movePatn;
		
		// ixPtn marks the first script command; the scan below needs a -1 terminator, otherwise it
		// runs past the end of the array.
		ixPtn = idx;
		
		///パターンの終わり(-1)まで読み飛ばす
		while(movePatern[idx] != -1){
			idx++;
		}
		
		moveCount = 0;
		endDir = nowDir;
		DirToSpeed();
		
		idx++;
		return idx;
	}

	public void update(){
		if(enabled){
			if(moveCount <= 0){
				///頂点についたら方向転換
				if(nowDir != endDir){
					///曲がり切るまで同じ処理
					nowDir = (nowDir + sayuu) % 8;
					DirToSpeed();				
					moveCount = maxCount;
				}else{
					///次の命令セット
					int next = movePatern[ixPtn++];
					switch( next ){
					case -1:///これ以上動かない
						// A moveCount of 1000 keeps the sprite on its current heading for that
						// many updates.
						moveCount = 1000;///それ以上変化しない
						break;
					case 0:///移動時間
						moveCount = movePatern[ixPtn++];
						break;
					////右カーブ***************************
					case 1:	case 2:	case 3:	case 4:
					case 5:	case 6:	case 7:	case 8:
						moveCount = maxCount = movePatern[ixPtn++];
						sayuu = 1;
						// A right command turns clockwise by next 45-degree steps, and the first
						// step is taken at once; 8 makes endDir equal to nowDir, which gives a
						// full circle.
						endDir = (nowDir + next) % 8;
						nowDir = (nowDir + sayuu) % 8;
						DirToSpeed();
						break;
					////左カーブ***************************
					case 9: case 10: case 11: case 12:
					case 13:case 14: case 15: case 16:
						moveCount = maxCount = movePatern[ixPtn++];
						sayuu = 7;
						// A left command turns counterclockwise by next - 8 steps; facing right
						// (2), command 10 gives endDir (2 + 6) % 8 = 0, so the sprite passes
						// through 1 before it faces up.
						endDir = (nowDir + 16 - next) % 8;
						nowDir = (nowDir + sayuu) % 8;
						DirToSpeed();
						break;
					default:///不正な命令なら消える
						stop();
						break;
					}
				}//::moveCount変更
                        }//::if(moveCount <= 0)
			super.update();
			moveCount--;
			if(x < nx * -1 || x > main.width ||
				y < ny * -1 || y > main.height){
				stop();
			}
			///向きで表示パターンを切り替える
			CounterTable = nowDir;
		}
	}

	protected void DirToSpeed(){
		// Direction 0 is up (negative y), and each step turns 45 degrees clockwise, so 2 is right
		// and 6 is left; diagonals move 12 on both axes.
		switch(nowDir){
		case 0:
			Xspeed = 0;
			Yspeed = -SPEED;
			break;
		case 1:
			Xspeed = SPEED;
			Yspeed = -SPEED;
			break;
		case 2:
			Xspeed = SPEED;
			Yspeed = 0;
			break;
		case 3:
			Xspeed = SPEED;
			Yspeed = SPEED;
			break;
		case 4:
			Xspeed = 0;
			Yspeed = SPEED;
			break;
		case 5:
			Xspeed = -SPEED;
			Yspeed = SPEED;
			break;
		case 6:
			Xspeed = -SPEED;
			Yspeed = 0;
			break;
		case 7:
			Xspeed = -SPEED;
			Yspeed = -SPEED;
			break;
		default:
			Xspeed = 0;
			Yspeed = 0;
			break;
		}
	}

	/**
	 * プレイヤーとの当たり判定->上書き(何もしない)
	 */
	public void Atari(MoveSprite m){}
	/**
	 * 弾が当たった時の処理
	 */
	public int AtariGun(){
		// A single hit removes the sprite and returns 50.
		stop();
		return 50;
	}
}
