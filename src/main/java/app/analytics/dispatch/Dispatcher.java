package app.analytics.dispatch;

/**
 * Sends the SDK's events. AnalyticsSdk only declares a field of this type and never assigns it,
 * and the code names no endpoint, so nothing is sent.
 */
public class Dispatcher {
}
