package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Endpoints of the start path: sign-in tokens.
 */
public final class StartHandler implements StubServer.Handler {
    @Override
    public void register(StubServer server) {
        // POST {proxy}/login/auth/token, form-encoded username and password
        server.on("POST", "/login/auth/token", call -> {
            Map<String, String> params = call.params();
            JsonObject member = call.server().store.member(params.getOrDefault("username", ""));
            if (member == null || !member.get("password").getAsString().equals(params.get("password"))) {
                call.send(401, "{\"message\":\"The username or password is incorrect.\"}");
                return;
            }
            call.server().store.issueTokens(member);
            JsonObject token = new JsonObject();
            token.addProperty("Access_Token", member.get("access_token").getAsString());
            token.addProperty("Refresh_Token", member.get("refresh_token").getAsString());
            token.addProperty("Expires_In", 3600);
            token.addProperty("Scope", "manage");
            call.json(200, token);
        });
    }
}
