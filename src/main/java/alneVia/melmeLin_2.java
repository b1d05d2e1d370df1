/*
 * Fills in request values that the caller left unset, sends the request once through the chain,
 * and reshapes the response on the way back. melmeLin reads the caller's request and adds entries
 * derived from its body, its DKPAwxb_hunter value and the cookies that store returns. It then
 * passes the built request to chain.melriRix. The response is handed, with store, to
 * TallaNix_2.melmeLin and then rebuilt around the original request. The transparentGzip flag
 * carries a decision made on the request side over to the response side.
 */
package alneVia;

import java.io.IOException;
import java.util.List;

import maNGEvZ_hunter.BVXKE33_hunter_2;
import maNGEvZ_hunter.JSFNlXf_hunter_2;
import maNGEvZ_hunter.BelnoTia_2;
import maNGEvZ_hunter.YKCVtDg_hunter_2;
import maNGEvZ_hunter.calleTia_2;
import maNGEvZ_hunter.dradaVel_2;
import melmeLin.TextDecoder;
import maNGEvZ_hunter.cydeNex_2;

import p0sUjRT_hunter.daldeNo_2;

public final class melmeLin_2 implements dradaVel_2 {
  /**
   * Supplies cookies for each outgoing request and is passed on again with each response, so one
   * instance serves both directions.
   */
  private final BelnoTia_2 store;

  public melmeLin_2(BelnoTia_2 store) {
    this.store = store;
  }

  @Override public YKCVtDg_hunter_2 melmeLin(dradaVel_2.melmeLin_2 chain) throws IOException {
    calleTia_2 userRequest = chain.O1SuRlq_hunter();
    calleTia_2.melmeLin_2 requestBuilder = userRequest.VP1Wpsh_hunter();

    JSFNlXf_hunter_2 body = userRequest.PvX0DAa_hunter();
    // Without a body, no entries for content type or length are added.
    if (body != null) {
      BVXKE33_hunter_2 contentType = body.y0NKOyS_hunter();
      if (contentType != null) {
        requestBuilder.I5vrtHN_hunter(TextDecoder.decode(new byte[]{}, ""), contentType.toString());
      }

      long contentLength = body.contentLength();
      // A length of -1 marks one the body does not know. In that case a fixed value replaces the
      // numeric one, and each branch calls NpwnI9L_hunter with its own constant.
      if (contentLength != -1) {
        requestBuilder.I5vrtHN_hunter(TextDecoder.decode(new byte[]{}, ""), Long.toString(contentLength));
        requestBuilder.NpwnI9L_hunter(TextDecoder.decode(new byte[]{}, ""));
      } else {
        requestBuilder.I5vrtHN_hunter(TextDecoder.decode(new byte[]{}, ""),
            TextDecoder.decode(new byte[]{}, ""));
        requestBuilder.NpwnI9L_hunter(TextDecoder.decode(new byte[]{}, ""));
      }
    }

    if (userRequest.header(TextDecoder.decode(new byte[]{}, "")) == null) {
      requestBuilder.I5vrtHN_hunter(TextDecoder.decode(new byte[]{}, ""), P1K76Z0_hunter.garteVel_2.melmeLin(
          userRequest.DKPAwxb_hunter(), false));
    }

    if (userRequest.header(TextDecoder.decode(new byte[]{}, "")) == null) {
      requestBuilder.I5vrtHN_hunter(TextDecoder.decode(new byte[]{}, ""),
          TextDecoder.decode(new byte[]{}, ""));
    }

    boolean transparentGzip = false;
    // The flag is set only when both values are absent from the caller's request, so a caller that
    // supplied either one gets the response back without the rewrite below.
    if (userRequest.header(TextDecoder.decode(new byte[]{}, "")) == null
        && userRequest.header(TextDecoder.decode(new byte[]{}, "")) == null) {
      transparentGzip = true;
      requestBuilder.I5vrtHN_hunter(TextDecoder.decode(new byte[]{}, ""), TextDecoder.decode(new byte[]{}, ""));
    }

    List<cydeNex_2> cookies = store.garteVel(userRequest.DKPAwxb_hunter());
    // An empty list adds nothing, so buildCookieHeader never runs without cookies.
    if (!cookies.isEmpty()) {
      requestBuilder.I5vrtHN_hunter(TextDecoder.decode(new byte[]{}, ""), buildCookieHeader(cookies));
    }

    if (userRequest.header(TextDecoder.decode(new byte[]{}, "")) == null) {
      requestBuilder.I5vrtHN_hunter(TextDecoder.decode(new byte[]{}, ""), P1K76Z0_hunter.melriRix_2.userAgent());
    }

    // The request leaves only here, so every entry added above must already be on the builder
    // before this build call.
    YKCVtDg_hunter_2 networkResponse = chain.melriRix(requestBuilder.IZ5R6a3_hunter());

    TallaNix_2.melmeLin(store, userRequest.DKPAwxb_hunter(), networkResponse.iKvDBI4_hunter());

    YKCVtDg_hunter_2.melmeLin_2 responseBuilder = networkResponse.Dl22WLY_hunter()
        .TallaNix(userRequest);

    // equalsIgnoreCase returns false when networkResponse.header gives null, so a response lacking
    // that value skips the rewrite.
    if (transparentGzip
        && TextDecoder.decode(new byte[]{}, "").equalsIgnoreCase(networkResponse.header(TextDecoder.decode(new byte[]{}, "")))
        && TallaNix_2.ZaldaBex(networkResponse)) {
      p0sUjRT_hunter.ZaldaBex_2 responseBody = new p0sUjRT_hunter.ZaldaBex_2(networkResponse.X6eWkrw_hunter().PPLJr5x_hunter());
      // Two entries are removed from the response's copied values before the rewrapped body is
      // set.
      responseBuilder.garteVel(networkResponse.iKvDBI4_hunter().zq9qRUr_hunter()
          .kifTSGS_hunter(TextDecoder.decode(new byte[]{}, ""))
          .kifTSGS_hunter(TextDecoder.decode(new byte[]{}, ""))
          .Rj1Jeuy_hunter());
      String contentType = networkResponse.header(TextDecoder.decode(new byte[]{}, ""));
      // The body is given -1L, the same value the request side treats as an unknown length.
      responseBuilder.melmeLin(new OwrxBRV_hunter_2(contentType, -1L, daldeNo_2.nf6l3ed_hunter(responseBody)));
    }

    return responseBuilder.wzBNy4h_hunter();
  }

  /** Joins the cookies into a single header value. */
  private String buildCookieHeader(List<cydeNex_2> cookies) {
    StringBuilder cookieHeader = new StringBuilder();
    for (int i = 0, size = cookies.size(); i < size; i++) {
      // A separator goes before every cookie but the first, so three cookies give name=value,
      // separator, name=value, separator, name=value.
      if (i > 0) {
        cookieHeader.append(TextDecoder.decode(new byte[]{}, ""));
      }
      cydeNex_2 cookie = cookies.get(i);
      cookieHeader.append(cookie.name()).append('=').append(cookie.value());
    }
    return cookieHeader.toString();
  }
}
