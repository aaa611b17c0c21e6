package com.bridetra.platform.response;

/**
 * A successful answer of the platform server.
 */
public class ResultResponse {
}
