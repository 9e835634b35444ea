/*
 * Walks the user through ten illustrated setup steps for connecting a channel, and lets them enter
 * and test the channel link. The back and forward buttons move a step index clamped to
 * 0..screenCount, and changeScreenAndText pairs the image from getScreen with the text from
 * getHelpText for that index. The link is restored from the "termosha" preferences in onCreate and
 * written back under "tglink" in onPause, where VolleySingleton's one-argument sendRequest reads
 * it.
 */
package com.garvimex.new_termosha.views.push

import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.garvimex.new_termosha.R

class PushActivity2 : AppCompatActivity() {
    lateinit var image: ImageView
    lateinit var text: TextView
    lateinit var tgCheck: Button
    lateinit var finish: ImageView
    lateinit var tgLink: EditText
    /**
     * Current step, 0-based; it is not saved, so each creation starts at the first step.
     */
    private var screen = 0
    /**
     * Highest valid index, not a count: steps run 0..9.
     */
    private val screenCount = 9

    override fun onPause() {
        super.onPause()
        val prefs: SharedPreferences = getSharedPreferences("termosha", MODE_PRIVATE)
        val editor = prefs.edit()
        // The link is stored only when the activity pauses, not on each edit.
        editor.putString("tglink", tgLink.text.toString())
        editor.apply()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push2)
        val back = findViewById<ImageView>(R.id.back)
        val forward = findViewById<ImageView>(R.id.forward)
        val finish = findViewById<ImageView>(R.id.finish)
        val prefs: SharedPreferences = getSharedPreferences("termosha", MODE_PRIVATE)
        val saveText = prefs.getString("tglink", "")
        image = findViewById(R.id.image)
        text = findViewById(R.id.text)
        tgLink = findViewById(R.id.edTgLink)
        tgCheck = findViewById(R.id.tgCheck)
        tgLink.setText(saveText)
        // Sends to the text currently typed, so a link can be checked before it is stored.
        tgCheck.setOnClickListener { VolleySingleton.sendRequest(tgLink.text.toString(), "Тестовое сообщение") }
        finish.setOnClickListener { finish() }
        back.setOnClickListener {
            // Decrement then clamp: back on step 0 gives -1, reset to 0, and the first step is
            // redrawn.
            screen--
            if (screen < 0) {
                screen = 0
            }
            changeScreenAndText(screen)
        }
        forward.setOnClickListener {
            screen++
            if (screen > screenCount) {
                screen = screenCount
            }
            changeScreenAndText(screen)
        }
        changeScreenAndText(screen)
    }

    fun changeScreenAndText(num: Int) {
        image.setImageDrawable(getScreen(num))
        text.text = getHelpText(num)
    }

    fun getScreen(num: Int): Drawable {
        var scr: Int = R.drawable.screen1_1
        when (num) {
            0 -> scr = R.drawable.screen1_1
            1 -> scr = R.drawable.screen2_2
            2 -> scr = R.drawable.screen3_3
            3 -> scr = R.drawable.screen5
            4 -> scr = R.drawable.screen4_4
            5 -> scr = R.drawable.screen6
            6 -> scr = R.drawable.admin_add
            7 -> scr = R.drawable.admin_search1
            // Steps 8 and 9 share one image; any index outside 0..9 keeps the default set above.
            8, 9 -> scr = R.drawable.admin_search2
        }
        return getDrawable(scr)!!
    }

    fun getHelpText(num: Int): String {
        // The first step's text is also the default for any index not matched below.
        var textTxt = "1.Откройте телеграмм и нажмите на иконку карандаша в нижнем правом углу"
        when (num) {
            1 -> textTxt = "2. Нажмите 'создать канал'"
            2 -> textTxt = "3. Придумайте и напишите имя канала и нажмите галочку в правом верхнем углу"
            3 -> textTxt = "4. Канал обязательно должен быть публичный. Придумайте свою уникальную ссылку, ее необходимо будет вписать в настройки приложения"
            4 -> textTxt = "5. Здесь можно добавить подписчиков в канал из ваших контактов. Им будут приходить сообщения"
            5 -> textTxt = "6. Перейдите в канал и нажмите по его заголовку, чтобы перейти в настройки"
            6 -> textTxt = "7. Нажмите на 'администраторы', а затем 'добавить администратора'"
            7 -> textTxt = "8. Нажмите на иконку поиска"
            8 -> textTxt = "9. Введите 'Termosha bot' и нажмите на него в списке, затем нажмите на галочку в верхнем правом углу, чтобы добавить бота"
            9 -> textTxt =
                "10. Необходимо ввести свою уникальную ссылку в окно ни    же. Посмотреть ее можно выполнив пункт 6. Если вы все сделали правильно, то нажав на проверку связи, бот вышлет тестовое сообщение."
        }
        return textTxt
    }
}
