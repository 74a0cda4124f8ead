/*
 * Outlines a polygon by drawing each edge between consecutive vertices.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;

class LinePolygon extends PolygonMoveSprite{
	public LinePolygon(Polygon img,Color col,int x,int y){
		super(img,col,x,y);
	}

	protected void paintSub(Graphics g){
		int i;
		for(i=1;i<poly.npoints;i++){
			g.drawLine(poly.xpoints[i-1],poly.ypoints[i-1],
			           poly.xpoints[i],  poly.ypoints[i]);
		}
		// After the loop, i equals npoints, so this closes the last vertex back to the first.
		g.drawLine(poly.xpoints[0],     poly.ypoints[0],
				   poly.xpoints[i-1], poly.ypoints[i-1]);
	}
}
