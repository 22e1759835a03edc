/*
 * Bridges the androidx Topics request to the platform TopicsManager. buildRequest copies only the
 * SDK name, and fetchTopics suspends until the platform's outcome receiver answers, then maps each
 * platform topic into an androidx Topic.
 */
package app.topics.provider

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import androidx.core.os.asOutcomeReceiver
import androidx.privacysandbox.ads.adservices.topics.Topic
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsProvider(val mTopicsManager: TopicsManager) {
    open fun buildRequest(request: androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest): GetTopicsRequest {
        return GetTopicsRequest.Builder().setAdsSdkName(request.adsSdkName)
            .build()
    }

    open suspend fun fetchTopics(request: androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest): androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse {
        val topicsRequest = buildRequest(request)
        // Runnable::run delivers the callback on the thread that invokes it; an error from the
        // receiver resumes this coroutine with that exception.
        val response = suspendCancellableCoroutine<GetTopicsResponse> { cont ->
            mTopicsManager.getTopics(topicsRequest, Runnable::run, cont.asOutcomeReceiver())
        }

        val topicList = response.topics.map { topic ->
            Topic(topic.taxonomyVersion, topic.modelVersion, topic.topicId)
        }

        return androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse(topicList)
    }
}
