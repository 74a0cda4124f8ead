//
// スプライトの基本クラス
//  動作(enabled)と表示(visible)の管理
//
public class Sprite{
	// 動作中か
	protected boolean enabled;
	// 表示中か
	protected boolean visible;

	// 使用可能にします
	public void start(){
		// start and stop switch both flags together; subclasses check enabled before advancing and
		// visible before drawing.
		enabled=true;
		visible=true;
	}
	// 使用不可
	public void stop(){
		enabled=false;
		visible=false;
	}

	public boolean isEnabled(){
		return enabled;
	}
	public boolean isVisible(){
		return visible;
	}
}
