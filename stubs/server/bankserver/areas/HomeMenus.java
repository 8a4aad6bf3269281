package bankserver.areas;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import bankserver.Area;
import bankserver.BankServer;
import bankserver.Request;
import bankserver.Response;

/**
 * Stand-in for the bank's image server, the part the home page calls: the ad images (ADS_IMAGE1
 * of ads.json, served by AppStart's ZJ_ADS), drawn as a PNG banner in a colour of the ad's "id"
 * with one stripe a digit.
 */
public class HomeMenus implements Area {

	@Override
	public void register(BankServer server) {
		server.route("/images/ad.png", HomeMenus::adImage);
	}

	private static Response adImage(Request request) throws Exception {
		String id = request.param("id");
		if (id == null || id.length() == 0) {
			return Response.text(404, "text/plain", "no image");
		}
		BufferedImage image = new BufferedImage(320, 120, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.getHSBColor((id.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
		g.fillRect(0, 0, 320, 120);
		g.setColor(Color.WHITE);
		for (int i = 0; i < id.length(); i++) {
			g.fillRect(20 + i * 30, 90, 10 + (id.charAt(i) - '0') * 2, 10);
		}
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return new Response(200, "image/png", out.toByteArray());
	}
}
