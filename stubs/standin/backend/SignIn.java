/*
 * Stand-in for the sign-in services the app calls: the OAuth2 host (PlainJsonApiService:
 * services/oauth2/token and userinfo, the device-code flow and the web "frontdoor" page that approves
 * it) and the appliance-cloud login (PhilipsAuthApiService: login and guest login). It is a plain
 * stand-in: it issues tokens for the login it is given, refreshes them and tells valid tokens from
 * the rest. Nothing is kept beyond the process.
 */
package standin.backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class SignIn {

    /** One account of the OAuth2 host; household members share their primary user's account. */
    static final class User {
        final String id = UUID.randomUUID().toString();
        final String email;
        final String country;
        boolean deleted;

        User(String email, String country) {
            this.email = email;
            this.country = country;
        }
    }

    /** What a token stands for: a user (OAuth2 or appliance-cloud login) and/or a profile. */
    static final class Token {
        final String kind;
        final User user;
        final String profileId;
        final long expiresAt;

        Token(String kind, User user, String profileId, long expiresAt) {
            this.kind = kind;
            this.user = user;
            this.profileId = profileId;
            this.expiresAt = expiresAt;
        }

        boolean valid() {
            return System.currentTimeMillis() < expiresAt && (user == null || !user.deleted);
        }
    }

    private static final class Grant {
        final User user;
        final String challenge;

        Grant(User user, String challenge) {
            this.user = user;
            this.challenge = challenge;
        }
    }

    private static final class DeviceCode {
        final String userCode;
        User approvedBy;

        DeviceCode(String userCode) {
            this.userCode = userCode;
        }
    }

    static final String ACCESS = "access";
    static final String REFRESH = "refresh";
    static final String ID = "id";
    static final String PLATFORM = "platform";
    static final String GUEST = "guest";

    private final Map<String, User> usersByEmail = new ConcurrentHashMap<>();
    private final Map<String, Grant> codes = new ConcurrentHashMap<>();
    private final Map<String, Token> tokens = new ConcurrentHashMap<>();
    private final Map<String, DeviceCode> deviceCodes = new ConcurrentHashMap<>();
    /** Appliance-cloud profile of each (user, household member) login. */
    private final Map<String, String> profiles = new ConcurrentHashMap<>();
    private final long lifetimeMillis;

    SignIn(long lifetimeSeconds) {
        this.lifetimeMillis = lifetimeSeconds * 1000;
    }

    /** The authorize step of the browser login: a one-time code for this login and PKCE challenge. */
    String authorize(String email, String country, String codeChallenge) {
        User user = usersByEmail.compute(email, (k, old) -> old == null || old.deleted ? new User(email, country) : old);
        String code = UUID.randomUUID().toString();
        codes.put(code, new Grant(user, codeChallenge));
        return code;
    }

    /** authorization_code grant: the code must be one this server issued and the verifier must fit its challenge. */
    Map<String, String> exchangeCode(String code, String verifier) {
        Grant grant = code == null ? null : codes.remove(code);
        if (grant == null || grant.user.deleted) {
            return null;
        }
        if (grant.challenge != null && !grant.challenge.equals(s256(verifier == null ? "" : verifier))) {
            return null;
        }
        return issueLogin(grant.user);
    }

    /** refresh_token grant: a new access and id token while the refresh token stands. */
    Map<String, String> refresh(String refreshToken) {
        Token refresh = find(refreshToken, REFRESH);
        if (refresh == null) {
            return null;
        }
        return Map.of("access_token", issue(ACCESS, refresh.user, null), "id_token", issue(ID, refresh.user, null));
    }

    Map<String, String> requestDeviceCode() {
        String device = UUID.randomUUID().toString();
        String user = Long.toString(Math.abs(UUID.randomUUID().getMostSignificantBits()) % 100_000_000L, 36).toUpperCase();
        deviceCodes.put(device, new DeviceCode(user));
        return Map.of("device_code", device, "user_code", user);
    }

    /** The primary user, signed in on the web page, approves the code shown on the member's phone. */
    boolean approveDeviceCode(String userCode, String accessToken) {
        Token token = find(accessToken, ACCESS);
        if (token == null) {
            return false;
        }
        for (DeviceCode code : deviceCodes.values()) {
            if (code.userCode.equalsIgnoreCase(userCode)) {
                code.approvedBy = token.user;
                return true;
            }
        }
        return false;
    }

    /** device grant: null for an unknown code, an empty map while it waits for approval. */
    Map<String, String> pollDeviceCode(String device) {
        DeviceCode code = device == null ? null : deviceCodes.get(device);
        if (code == null) {
            return null;
        }
        if (code.approvedBy == null) {
            return Map.of();
        }
        deviceCodes.remove(device);
        return issueLogin(code.approvedBy);
    }

    /**
     * Appliance-cloud login with an OAuth2 access token: one profile for each user and household
     * member; a guest profile given with the first login becomes that login's profile.
     */
    String platformLogin(String accessToken, String userUuid, String memberId, String guestProfileId,
                        java.util.function.Supplier<String> newProfile) {
        Token access = find(accessToken, ACCESS);
        if (access == null || (userUuid != null && !userUuid.equals(access.user.id))) {
            return null;
        }
        String key = access.user.id + "/" + (memberId == null ? "" : memberId);
        String profile = profiles.computeIfAbsent(key, k -> guestProfileId != null ? guestProfileId : newProfile.get());
        return issue(PLATFORM, access.user, profile);
    }

    String guestLogin(String profileId) {
        return issue(GUEST, null, profileId);
    }

    /** A valid token of one of the given kinds (any kind but refresh when none is given). */
    Token find(String value, String... kinds) {
        Token token = value == null ? null : tokens.get(value);
        if (token == null || !token.valid()) {
            return null;
        }
        if (kinds.length == 0) {
            return REFRESH.equals(token.kind) ? null : token;
        }
        for (String kind : kinds) {
            if (kind.equals(token.kind)) {
                return token;
            }
        }
        return null;
    }

    /** Account deletion: every token of the user stops being valid. */
    void delete(User user) {
        user.deleted = true;
        tokens.values().removeIf(t -> t.user == user);
        profiles.keySet().removeIf(k -> k.startsWith(user.id + "/"));
    }

    private Map<String, String> issueLogin(User user) {
        return Map.of("access_token", issue(ACCESS, user, null), "refresh_token", issue(REFRESH, user, null),
                "id_token", issue(ID, user, null));
    }

    private String issue(String kind, User user, String profileId) {
        String value = UUID.randomUUID().toString();
        long lifetime = REFRESH.equals(kind) ? Long.MAX_VALUE / 2 : lifetimeMillis;
        tokens.put(value, new Token(kind, user, profileId, System.currentTimeMillis() + lifetime));
        return value;
    }

    static String s256(String verifier) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(hash);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
