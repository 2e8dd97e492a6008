package app.common.base.repository.user

import com.furo.network.repository.VideoRepository
import com.qz.video.bean.DataEntity
import io.reactivex.Observable

/** Follows the users named in [ids] (comma-separated); delivers on the main thread. */
fun followUsers(ids: String): Observable<DataEntity> = VideoRepository.follow(ids, true)
