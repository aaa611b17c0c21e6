// Stand-in for the DK platform server that com.bridetra.platform.net.HttpRequester posts to: a small
// HTTP server on 127.0.0.1 (a free port). A session sync for a uid with the access token that the login
// stand-in issued for that uid (StandIn.issue) gets a new session id; any other token is a run-out session (code
// 1003). Announcements are those published here; statistics reports are stored. Point the manifest's
// "dkServerUrl" at url().
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlatformServer {
    /** Published announcements: each a JSON object with "title" and "content". */
    public static final JSONArray announcements = new JSONArray();
    /** Published action announcements: each a JSON object with "actiontype" and its fields. */
    public static final JSONArray actionAnnouncements = new JSONArray();
    /** Every statistics report stored, oldest first. */
    public static final List<Map<String, String>> stats = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    /** Users whose session the server has ended: their syncs answer code 1003. */
    public static final Set<String> expiredUsers = Collections.synchronizedSet(new HashSet<String>());
    private static int sessions;
    private static HttpServer server;

    private PlatformServer() {
    }

    /** Starts the server once; returns its address, ending in "/". */
    public static synchronized String url() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/session/sync", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    Map<String, String> request = GameServer.form(exchange);
                    String uid = request.get("uid");
                    if (GameServer.isBlank(uid) || !uid.equals(StandIn.accountOf(request.get("access_token")))
                            || expiredUsers.contains(uid)) {
                        GameServer.reply(exchange, 200, "{\"code\":1003,\"msg\":\"会话已过期\"}");
                        return;
                    }
                    int session;
                    synchronized (PlatformServer.class) {
                        session = ++sessions;
                    }
                    GameServer.reply(exchange, 200, "{\"code\":0,\"session_id\":\"session-" + session
                            + "\",\"dk_user_id\":\"dk-" + uid + "\"}");
                }
            });
            server.createContext("/announcement", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    if (GameServer.isBlank(GameServer.form(exchange).get("appid"))) {
                        GameServer.reply(exchange, 200, "{\"code\":1,\"msg\":\"appid is needed\"}");
                        return;
                    }
                    JSONObject reply = new JSONObject();
                    try {
                        synchronized (announcements) {
                            reply.put("code", 0).put("announcements", new JSONArray(announcements.toString()))
                                    .put("action_announcements", new JSONArray(actionAnnouncements.toString()));
                        }
                    } catch (JSONException e) {
                        throw new IOException(e);
                    }
                    GameServer.reply(exchange, 200, reply.toString());
                }
            });
            server.createContext("/stat", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    stats.add(GameServer.form(exchange));
                    GameServer.reply(exchange, 200, "{\"code\":0}");
                }
            });
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Forgets the announcements and reports. */
    public static void clear() {
        synchronized (announcements) {
            while (announcements.length() > 0) {
                announcements.remove(0);
            }
            while (actionAnnouncements.length() > 0) {
                actionAnnouncements.remove(0);
            }
        }
        stats.clear();
        expiredUsers.clear();
    }
}
