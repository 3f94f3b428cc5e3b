package app.listener

import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.lottie.LottieAnimationView

/**
 * Gets the result dialog's speaking animation and speak icon, so the screen can swap them back
 * when speech stops.
 */
interface SpeakViewsListener {
    /**
     * Both views are passed together so the screen can show one and hide the other as speech
     * starts and stops.
     */
    fun setSpeakViews(speakLottie: LottieAnimationView, normalSpeakImage: AppCompatImageView)
}
