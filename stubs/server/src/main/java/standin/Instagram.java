/*
 * Stand-in for Instagram's sign-in (part of StandInServer, not the real service): the authorize
 * page gives a new access token straight back to the redirect address, and the token reads one
 * profile, set by -Dstandin.instagram.* settings, with a picture this server serves.
 */
package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static standin.StandInServer.error;
import static standin.StandInServer.json;
import static standin.StandInServer.obj;

final class Instagram {

    private static final String PICTURE = "media/instagram/picture.png";

    private final StandInServer server;
    private final Set<String> tokens = new HashSet<>();

    Instagram(StandInServer server) {
        this.server = server;
    }

    /** GET /oauth/authorize/?redirect_uri=...: the redirect with "#access_token=" and a new token. */
    MockResponse authorize(HttpUrl url) {
        String redirect = url.queryParameter("redirect_uri");
        if (redirect == null) return error(400, "no redirect_uri", url.toString());
        String token = server.newToken();
        tokens.add(token);
        return new MockResponse().setResponseCode(302).setHeader("Location", redirect + "#access_token=" + token);
    }

    /** GET /v1/users/self/?access_token=T: T's user; a token never given gets HTTP 400. */
    MockResponse self(RecordedRequest request, HttpUrl url) throws IOException {
        if (!tokens.contains(url.queryParameter("access_token"))) return error(400, "invalid access token", "OAuthAccessTokenException");
        if (!server.files.containsKey(PICTURE)) server.files.put(PICTURE, picture());
        return json(200, obj("data", obj("id", System.getProperty("standin.instagram.id", "1000001"),
                "username", System.getProperty("standin.instagram.username", "insta.user"),
                "full_name", System.getProperty("standin.instagram.fullName", "Insta User"),
                "profile_picture", StandInServer.base(request, url) + PICTURE,
                "bio", System.getProperty("standin.instagram.bio", "Hello from Instagram"))));
    }

    /** A plain square: one solid colour. */
    private static byte[] picture() throws IOException {
        BufferedImage image = new BufferedImage(150, 150, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(0xC1, 0x35, 0x84));
        graphics.fillRect(0, 0, 150, 150);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
