package app.calralix

import app.topics.provider.TopicsQuery
import app.topics.provider.TopicsResponse

/**
 * Suspends until the holder's provider answers and adds no dispatcher switch of its own.
 */
suspend fun fetchTopicsCoroutine(provider: ProviderHolder, request: TopicsQuery): TopicsResponse? = provider.topicsProvider.fetchTopics(request)
