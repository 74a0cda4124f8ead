/*
 * Maps points by scaling each axis, then rotating, then translating. The setters store these
 * factors and initMatrix resets them to the identity. henkan runs every model vertex through
 * henkanX and henkanY and rounds the results into a target polygon.
 */
import java.awt.Polygon;

/**
 * 座標変換(拡大→回転→移動)のための行列
 */
class MatrixPolygon{

	/**拡大率*/
	private double zoomX, zoomY;
	/**回転角度のsin，cos*/
	private double sin, cos;
	/**移動量*/
	private double posX, posY;

	/**
	 * 変換なしにする
	 */
	public void initMatrix(){
		zoomX = 1; zoomY = 1;
		sin = 0; cos = 1;
		posX = 0; posY = 0;
	}
	public void setHenkanSize(double zoomX, double zoomY){
		this.zoomX = zoomX;
		this.zoomY = zoomY;
	}
	/**
	 * @param angle 回転角度(rad)
	 */
	public void setHenkanAngle(double angle){
		sin = Math.sin(angle);
		cos = Math.cos(angle);
	}
	public void setHenkanPos(int x, int y){
		posX = x;
		posY = y;
	}
	/**
	 * 模型の各頂点を変換してpolyに入れる
	 */
	public void henkan(Polygon model, Polygon poly){
		for(int i = 0; i < model.npoints; i++){
			// poly's arrays must hold at least model.npoints entries; poly.npoints itself is not
			// changed.
			poly.xpoints[i] = (int)Math.round(henkanX(model.xpoints[i], model.ypoints[i]));
			poly.ypoints[i] = (int)Math.round(henkanY(model.xpoints[i], model.ypoints[i]));
		}
		poly.invalidate();
	}
	public double henkanX(double x, double y){
		// Example: zoom 2 on both axes, angle π/2 and pos (10,0) map (1,0) to (10,2).
		return x * zoomX * cos - y * zoomY * sin + posX;
	}
	public double henkanY(double x, double y){
		return x * zoomX * sin + y * zoomY * cos + posY;
	}
}
