/*
 * Suspends on the given TopicsManager's getTopics for the request and returns its response, typed
 * here as nullable.
 */
package app.calralix

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager

suspend fun fetchTopicsCoroutine(provider: TopicsManager, request: GetTopicsRequest): GetTopicsResponse? = provider.getTopics(request)
