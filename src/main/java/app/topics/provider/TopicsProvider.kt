package app.topics.provider

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import h0.g_2
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsProvider(val mTopicsManager: TopicsManager) {
    open fun buildRequest(request: TopicsQuery): GetTopicsRequest {
        return O0.b_2.e(O0.b_2.d())
            .build()
    }

    open suspend fun fetchTopics(request: TopicsQuery): TopicsResponse {
        val topicsRequest = buildRequest(request)
        // Suspends until the callback wrapping cont resumes it. buildRequest is open, so
        // subclasses decide what is requested.
        val response = suspendCancellableCoroutine<GetTopicsResponse> { cont ->
            mTopicsManager.getTopics(topicsRequest, I.a_2(1), g_2(cont))
        }

        // Keeps only taxonomy version, model version and topic ID for each topic, in the
        // platform's order.
        val topicList = response.topics.map { topic ->
            TopicItem(topic.taxonomyVersion, topic.modelVersion, topic.topicId)
        }

        return TopicsResponse(topicList)
    }
}
