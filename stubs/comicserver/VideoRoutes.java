package comicserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * The video service on the comic-server replacement (app/binding/VideoApi.java; the app reaches it on
 * its own base URL, system property comic.videoBaseUrl). "video/list" pages ("page", "limit") through
 * the seed's videos ("videos": how many, and every vipEvery-th of them VIP-only; a VIP-only video is
 * listed to VIP users alone) and answers the page's video URLs as a JSON list encoded as the app's
 * StringCodec.decode reads it. Each video is one small MP4 (stubs/comic-video.mp4), served at
 * videos/<n>.mp4.
 */
final class VideoRoutes {
    static final String FILES = "videos/";
    private static final Gson GSON = new Gson();

    private VideoRoutes() {
    }

    static void register(ComicServer server) {
        server.file(FILES, "video/mp4", path -> video());
        JsonObject videos = server.state().getAsJsonObject("videos");
        server.route("video/list", request -> {
            JsonObject user = ComicRoutes.user(server.state(), request);
            boolean vip = user != null && user.get("isvip").getAsInt() > 1;
            int vipEvery = videos.get("vipEvery").getAsInt();
            List<String> listed = new ArrayList<>();
            for (int n = 1; n <= videos.get("count").getAsInt(); n++) {
                if (vip || n % vipEvery != 0) {
                    listed.add(server.baseUrl() + FILES + n + ".mp4");
                }
            }
            int page = Math.max(1, HomeRoutes.intField(request, "page", 1));
            int limit = Math.max(1, HomeRoutes.intField(request, "limit", 30));
            int from = Math.min(listed.size(), (page - 1) * limit);
            return ComicServer.encode(GSON.toJson(listed.subList(from, Math.min(listed.size(), from + limit))));
        });
    }

    static byte[] video() {
        try {
            return Files.readAllBytes(Path.of("stubs", "comic-video.mp4"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
