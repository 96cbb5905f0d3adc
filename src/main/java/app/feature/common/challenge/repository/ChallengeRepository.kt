package app.feature.common.challenge.repository

import com.briveto.lib_net.net.BaseRepository
import com.briveto.lib_net.net.RetrofitClient

/** Registered with the other repositories; no screen calls it yet. */
class ChallengeRepository(private val service: RetrofitClient) : BaseRepository()
