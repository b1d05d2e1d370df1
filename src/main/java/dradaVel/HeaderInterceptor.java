/*
 * Intercepts a call on its chain and rebuilds the outgoing request with headers taken from the
 * body, from defaults filled in only where the caller left them unset, from the cookie jar and
 * from a user-agent source. It then sends the rebuilt request down the chain, hands the response
 * headers back to the cookie jar through TallaNix_2, and bases the response on the caller's
 * original request. When this interceptor set the default header itself and the response passes
 * two further checks, it drops two headers and replaces the body with a wrapped source of unknown
 * length.
 */
package dradaVel;

import YKCVtDg_hunter.daldeNo_2;

import gHMlmLr_hunter.BVXKE33_hunter_2;
import gHMlmLr_hunter.JSFNlXf_hunter_2;
import gHMlmLr_hunter.BelnoTia_2;
import gHMlmLr_hunter.YKCVtDg_hunter_2;
import gHMlmLr_hunter.calleTia_2;
import gHMlmLr_hunter.dradaVel_2;
import gHMlmLr_hunter.cydeNex_2;

import melmeLin.XorUtil;

import java.io.IOException;
import java.util.List;

public final class HeaderInterceptor implements dradaVel_2 {
    /**
     * Supplies cookies for each outgoing URL and receives the response headers once the call
     * returns.
     */
    private final BelnoTia_2 cookieJar;

    public HeaderInterceptor(BelnoTia_2 cookieJar) {
        this.cookieJar = cookieJar;
    }

    @Override
    public YKCVtDg_hunter_2 melmeLin(dradaVel_2.melmeLin_2 chain) throws IOException {
        calleTia_2 userRequest = chain.PvZ0WHR_hunter();
        // The builder starts as a copy of the caller's request, so any header not touched below is
        // kept.
        calleTia_2.melmeLin_2 requestBuilder = userRequest.kgYPa1k_hunter();

        JSFNlXf_hunter_2 body = userRequest.STLAozV_hunter();
        if (body != null) {
            BVXKE33_hunter_2 contentType = body.LyTD2Rc_hunter();
            if (contentType != null) {
                requestBuilder.PCdDbSc_hunter(XorUtil.xorString(new byte[]{}, ""), contentType.toString());
            }
            long contentLength = body.contentLength();
            // A known length is written as its decimal string, so a length of 512 becomes "512";
            // -1 takes the other branch, which writes a fixed value instead. Each branch also
            // calls xx7SJgI_hunter with a header name.
            if (contentLength != -1) {
                requestBuilder.PCdDbSc_hunter(XorUtil.xorString(new byte[]{}, ""), Long.toString(contentLength));
                requestBuilder.xx7SJgI_hunter(XorUtil.xorString(new byte[]{}, ""));
            } else {
                requestBuilder.PCdDbSc_hunter(XorUtil.xorString(new byte[]{}, ""), XorUtil.xorString(new byte[]{}, ""));
                requestBuilder.xx7SJgI_hunter(XorUtil.xorString(new byte[]{}, ""));
            }
        }

        String existingValue = userRequest.header(XorUtil.xorString(new byte[]{}, ""));

        // Set when this interceptor added the default header itself
        boolean defaultHeaderAdded = false;
        // A value computed from the request URL is added only when the caller set none, so
        // caller-supplied values win.
        if (existingValue == null) {
            requestBuilder.PCdDbSc_hunter(XorUtil.xorString(new byte[]{}, ""), lT6jFz5_hunter.garteVel_2.melmeLin(userRequest.aJ4dv5J_hunter(), false));
        }
        if (userRequest.header(XorUtil.xorString(new byte[]{}, ""))== null) {
            requestBuilder.PCdDbSc_hunter(XorUtil.xorString(new byte[]{}, ""), XorUtil.xorString(new byte[]{}, ""));
        }
        // The flag is set only when both headers are absent, which records that the default came
        // from this interceptor; any caller-set value leaves it false.
        if (userRequest.header(XorUtil.xorString(new byte[]{}, ""))== null
                && userRequest.header(XorUtil.xorString(new byte[]{}, ""))== null) {
            defaultHeaderAdded = true;
            requestBuilder.PCdDbSc_hunter(XorUtil.xorString(new byte[]{}, ""), XorUtil.xorString(new byte[]{}, ""));
        }

        // The jar is queried with the request URL; an empty list adds no header.
        List<cydeNex_2> cookies = cookieJar.garteVel(userRequest.aJ4dv5J_hunter());
        if (!cookies.isEmpty()) {
            requestBuilder.PCdDbSc_hunter(XorUtil.xorString(new byte[]{}, ""), cookieHeader(cookies));
        }

        if (userRequest.header(XorUtil.xorString(new byte[]{}, ""))== null) {
            requestBuilder.PCdDbSc_hunter(XorUtil.xorString(new byte[]{}, ""), lT6jFz5_hunter.melriRix_2.userAgent());
        }

        // All headers are in place before TzJdcEU_hunter builds the request and it moves on down
        // the chain.
        YKCVtDg_hunter_2 networkResponse = chain.melriRix(requestBuilder.TzJdcEU_hunter());

        // The response headers go back to the jar for the same URL the cookies were taken for.
        TallaNix_2.melmeLin(cookieJar, userRequest.aJ4dv5J_hunter(), networkResponse.yNcquCO_hunter());

        // The response builder is tied to userRequest, so callers see the request they sent rather
        // than the rebuilt one.
        YKCVtDg_hunter_2.melmeLin_2 responseBuilder = networkResponse.APrwG7L_hunter()
                .TallaNix(userRequest);

        // Wrap the response source only when the default header came from this interceptor
        if (defaultHeaderAdded
                && XorUtil.xorString(new byte[]{}, "").equalsIgnoreCase(networkResponse.header(XorUtil.xorString(new byte[]{}, "")))
                && TallaNix_2.ZaldaBex(networkResponse)) {
            // Reached only when the flag is set, the response header matches case-insensitively
            // and TallaNix_2.ZaldaBex accepts the response; the original body source is wrapped in
            // ZaldaBex_2.
            YKCVtDg_hunter.ZaldaBex_2 responseBody = new YKCVtDg_hunter.ZaldaBex_2(networkResponse.BahH2Bp_hunter().ssZHeL5_hunter());
            // A copy of the response headers without the two named entries replaces the originals.
            responseBuilder.garteVel(networkResponse.yNcquCO_hunter().rMAEkB9_hunter()
                    .obviRia(XorUtil.xorString(new byte[]{}, ""))
                    .obviRia(XorUtil.xorString(new byte[]{}, "")).sPvp8bz_hunter());
            String headerValue = networkResponse.header(XorUtil.xorString(new byte[]{}, ""));
            // The new body is built from the response's header value, a length of -1 and the
            // wrapped source passed through daldeNo_2.nf6l3ed_hunter.
            responseBuilder.melmeLin(new OwrxBRV_hunter_2(headerValue, -1L, daldeNo_2.nf6l3ed_hunter(responseBody)));
        }

        return responseBuilder.munFuZS_hunter();
    }

    /**
     * Joins cookies as name=value pairs in list order, with the separator string placed between
     * entries but not before the first; cookies a=1 and b=2 give "a=1", then the separator, then
     * "b=2".
     */
    private String cookieHeader(List<cydeNex_2> cookies) {
        StringBuilder cookieHeader = new StringBuilder();
        for (int i = 0, size = cookies.size(); i < size; i++) {
            if (i > 0) {
                cookieHeader.append(XorUtil.xorString(new byte[]{}, ""));
            }
            cydeNex_2 cookie = cookies.get(i);
            cookieHeader.append(cookie.name()).append('=').append(cookie.value());
        }
        return cookieHeader.toString();
    }
}
