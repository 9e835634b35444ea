/*
 * Collects the app's constant strings in one interface: contact text, connection and measurement
 * state tokens, Russian labels and validation messages, and relative paths to fonts, images,
 * animation frames and audio. Interface fields are implicitly public, static and final, so any
 * class can read them as Strings.NAME or by implementing the interface, and none of them holds
 * state. A single String names one asset, while each String array lists numbered frames in
 * ascending order, so an array's length sets how many frames its sequence has. Most paths carry
 * their folder, so moving an asset means editing its literal here.
 */
package com.garvimex.new_termosha.core.utils;

public interface Strings {

  // Общие константы
  String VERSION_PREFIX = "v";
  /**
   * String fields set from literals are compile-time constants that javac copies into the classes
   * reading them, so changing a value here needs those classes recompiled too.
   */
  String COMPANY_NAME = "Компания Пример";
  String WEB_ADDRESS = "www.vendor.example";
  String EMAIL = "support@vendor.example";
  /**
   * CELSIUS holds a non-ASCII degree sign, as the Cyrillic strings below hold non-ASCII text, so
   * the source must be compiled with the encoding it was saved in.
   */
  String CELSIUS = "°C";

  // Состояния подключения и измерения
  String MEASUREMENT_COMPLETED = "measurement_completed"; // Измерение завершено
  /**
   * These state values are lowercase tokens, not readable text, and DISCONNECTING's value differs
   * from its name, so code should compare against the constant rather than a typed literal.
   */
  String PREDICTED = "predicted"; // идет предсказание
  String CONNECTING = "connecting"; // идет подключение
  String DISCONNECTING = "turn_off"; // идет отключение

  // Термометр не найден и выключение
  String THERMOMETER_NOT_FOUND = "not_found";
  /**
   * TURN_IT_OFF holds turn_it_off while DISCONNECTING holds turn_off; the two values differ by one
   * word, so they are easy to mix up.
   */
  String TURN_IT_OFF = "turn_it_off";
  /**
   * YES and NO are lowercase tokens in the same form as the states above.
   */
  String YES = "yes";
  String NO = "no";

  // шрифты
  String TITLE_FONT = "fonts/Roboto-Regular.ttf";

  // Изображения
  String LOGO = "splash/logo.png";
  /**
   * SPLASH is a JPEG, unlike the PNGs around it, so a replacement file must keep the .jpg
   * extension or this literal must change.
   */
  String SPLASH = "splash/splash_background.jpg";
  String ABOUT_BUTTON = "splash/about.png";
  String HISTORY_BUTTON = "splash/history.png";
  String COMPANY_LOGO = "splash/company_logo.png";

  /**
   * USERPIC pairs with USERPIC_FOCUSED, as the add-user and measure buttons below pair with their
   * focused images.
   */
  String USERPIC = "splash/user.png";
  String USERPIC_FOCUSED = "splash/user_focused.png";

  String ADD_USER_BTN = "splash/add_user_btn.png";
  String ADD_USER_BTN_FOCUSED = "splash/add_user_btn_focused.png";

  String DELETE_PHOTO = "splash/delete_photo.png";
  String MEASURE_BTN = "splash/meas_btn.png";
  String MEASURE_BTN_FOCUSED = "splash/meas_btn_focused.png";

  String STATISTIC_BUTTON = "splash/statistic.png";
  /**
   * LOADING_ICON carries no folder prefix, unlike the splash/ paths around it.
   */
  String LOADING_ICON = "loading.png";

  /**
   * Holds the same path as DLG_BLUE below, so both load one file; editing only one literal would
   * split them.
   */
  String USER_DIALOG_BACKGROUND = "dlg/dlg_blue.png";

  String PUSH_BUTTON = "splash/push.png";

  String FIELD = "splash/field.png";
  String BUBBLE = "bubble.png";
  String LAMP_OFF = "lamp/lamp_off.png";
  String LAMP_ON = "lamp/lamp_on.png";
  String LIGHT_FROM_LAMP = "lamp/light_from_lamp.png";
  String HOME = "home.png";

  // Диалоги
  String DLG_RED = "dlg/dlg_red.png";
  /**
   * DLG_BLUE repeats USER_DIALOG_BACKGROUND's path.
   */
  String DLG_BLUE = "dlg/dlg_blue.png";

  String NAME_BACKGROUND = "splash/name_background.png";

  // Кнопки меню
  String MENU_BTN = "splash/menu_button.png";
  /**
   * The back, watch-house and play menu buttons carry no folder, unlike MENU_BTN above.
   */
  String MENU_BACK_BTN = "btn_back.png";
  String MENU_WATCH_HOUSE_BTN = "btn_watch_house.png";
  String MENU_PLAY_BTN = "btn_play.png";

  // Элементов управления главным экраном
  String MAIN_MENU_BTN = "controlls/menu.png";
  /**
   * Every path in this group uses the folder controlls, spelled as it stands, so it has to match
   * the asset directory as written.
   */
  String MAIN_MENU_BTN_FOCUSED = "controlls/menu_focused.png";
  String SHOW_DEVICES_BTN = "controlls/scan_btn.png";
  String RESET_MEASURE_BTN = "controlls/reset_btn.png";
  String TURN_OFF = "controlls/turn_off.png";
  String SWITCH_BACKGROUND = "controlls/switch_background.png";
  String SWITCH_KNOB = "controlls/switch_knob.png";
  String CHECK_ON = "check_on.png";
  String CHECK_OFF = "check_off.png";
  String FOCUSED_ITEM = "splash/focused_item.9.png";
  String TEXT_FIELD = "splash/text_field.9.png";
  /**
   * MOUTH_1 to MOUTH_5 are numbered images with MOUTH_NEGATIVE as a sixth, and nothing here groups
   * them into an array.
   */
  String MOUTH_1 = "mouth_1.png";
  String MOUTH_2 = "mouth_2.png";
  String MOUTH_3 = "mouth_3.png";
  String MOUTH_4 = "mouth_4.png";
  String MOUTH_5 = "mouth_5.png";
  String MOUTH_NEGATIVE = "mouth_negative.png";

  String CURSOR = "cursor.png";

  // Сундуки
  String OPEN_EMPTY_BOX = "box/box_empty.png";
  String CLOSED_BOX = "box/box_closed.png";
  String EMPTY_SAND_BOX = "box/box_empty_sand.png";
  String CLOSED_SAND_BOX = "box/box_closed_sand.png";
  /**
   * OPEN_BOX_EMPTY repeats OPEN_EMPTY_BOX's path and TREASURE_BOX repeats OPEN_BOX_HAS_TREASURE's,
   * so each pair names one file.
   */
  String OPEN_BOX_EMPTY = "box/box_empty.png";
  String OPEN_BOX_HAS_TREASURE = "box/box_treasure.png";
  String TREASURE_BOX = "box/box_treasure.png";
  String TREASURE_SAND_BOX = "box/box_treasure_sand.png";
  String LITTLE_OPEN_BOX = "box/box_little_open.png";
  String LITTLE_OPEN_SAND_BOX = "box/box_sand_little_open.png";
  String HALF_OPEN_BOX = "box/box_half_open.png";
  String HALF_OPEN_SAND_BOX = "box/box_sand_half_open.png";

  // Комната с выключенным светом
  String ROOM_LIGHT_OFF = "room/room_light_off.jpg";

  // Фоновые изображения
  String WATER_BACKGROUND = "background_blue_land.png";
  /**
   * The portrait water image sits in backgrounds/, while WATER_BACKGROUND above has no folder.
   */
  String WATER_BACKGROUND_PORT = "backgrounds/portrait_water.jpg";

  String WATER_BACKGROUND_2 = "backgrounds/water_background_3.png";

  // Индикатор уровня сигнала
  String RSSI_NO_SIGNAL = "signal_indicator/rssi_no_signal.png";
  String RSSI_BAD = "signal_indicator/rssi_bad.png";
  String RSSI_NORMAL = "signal_indicator/rssi_normal.png";
  String RSSI_GOOD = "signal_indicator/rssi_good.png";

  // Уровень заряда батареи
  String BATTERY_0 = "battery/battery_0.png";
  /**
   * Five battery images, at 0, 25, 50, 75 and 100 by file name; no constant here maps a charge
   * level to one of them.
   */
  String BATTERY_25 = "battery/battery_25.png";
  String BATTERY_50 = "battery/battery_50.png";
  String BATTERY_75 = "battery/battery_75.png";
  String BATTERY_100 = "battery/battery_100.png";

  // строки с информацией о пользователе
  String AGE = "Возраст";
  /**
   * These labels and messages are Russian text, unlike the lowercase state tokens above.
   */
  String NAME = "Имя";
  String OK = "OK";
  String WRONG_AGE = "Некорректный возраст";
  String WRONG_NAME = "Имя не может быть пустым";


  /**
   * Все, что касается осминога и анимации
   */

  // первичное изображение осминога
  String INITIAL_OCTOPUS = "octopus/initial.png";
  // осьминог удивлен
  String CONFUSED_OCTOPUS = "octopus/confused.png";
  // осьминог думает
  String THINKING_OCTOPUS = "octopus/thinking.png";

  // Анимация ходьбы осьминога
  String[] WALKING_OCTOPUS_ARRAY = new String[]{
    "octopus/walking/walking_1.png",
    "octopus/walking/walking_2.png",
    "octopus/walking/walking_3.png"
  };

  // Осьминоги для анимации в зависимости от температурного диапазона
  String[] NORMAL_TEMP_OCTOPUS = new String[]{
    "temp/normal_temp/t0_feels_good_1.png",
    "temp/normal_temp/t0_feels_good_2.png",
    "temp/normal_temp/t0_feels_good_3.png",
    "temp/normal_temp/t0_feels_good_4.png"
  };
  /**
   * The temperature frame arrays hold four paths each, except the very high one with nine; the
   * walking array above holds three.
   */
  String[] HIGHER_TEMP_OCTOPUS = new String[]{
    "temp/higher_temp/t2_feels_bad_1.png",
    "temp/higher_temp/t2_feels_bad_2.png",
    "temp/higher_temp/t2_feels_bad_3.png",
    "temp/higher_temp/t2_feels_bad_4.png"
  };
  /**
   * The trailing comma after the last path is legal Java and adds no element, so this array still
   * has four entries.
   */
  String[] HIGH_TEMP_OCTOPUS = new String[]{
    "temp/high_temp/t3_high_temp_1.png",
    "temp/high_temp/t3_high_temp_2.png",
    "temp/high_temp/t3_high_temp_3.png",
    "temp/high_temp/t3_high_temp_4.png",
  };
  /**
   * Nine frames, and the trailing comma again adds no tenth.
   */
  String[] VERY_HIGH_TEMP_OCTOPUS = new String[]{
    "temp/very_high_temp/t4_very_high_temp_1.png",
    "temp/very_high_temp/t4_very_high_temp_2.png",
    "temp/very_high_temp/t4_very_high_temp_3.png",
    "temp/very_high_temp/t4_very_high_temp_4.png",
    "temp/very_high_temp/t4_very_high_temp_5.png",
    "temp/very_high_temp/t4_very_high_temp_6.png",
    "temp/very_high_temp/t4_very_high_temp_7.png",
    "temp/very_high_temp/t4_very_high_temp_8.png",
    "temp/very_high_temp/t4_very_high_temp_9.png",
  };
  /**
   * File prefixes here do not equal the TempLimits range codes: HIGHER_TEMP_OCTOPUS uses t2 while
   * HIGHER_TEMP_RANGE is 1.
   */
  String[] CRITICAL_TEMP_OCTOPUS = new String[]{
    "temp/critical_temp/t5_critical_temp_1.png",
    "temp/critical_temp/t5_critical_temp_2.png",
    "temp/critical_temp/t5_critical_temp_3.png",
    "temp/critical_temp/t5_critical_temp_4.png"
  };

  // анимация в приветствии
  String OCTOPUS_DANCE_1 = "speak_welcome_1.png";
  /**
   * The dance frames are separate constants, not an array, and have no folder.
   */
  String OCTOPUS_DANCE_2 = "speak_welcome_2.png";
  String OCTOPUS_DANCE_3 = "speak_welcome_3.png";
  String OCTOPUS_DANCE_4 = "speak_welcome_4.png";
  String OCTOPUS_DANCE_5 = "speak_welcome_5.png";


  // Ворота и забор
  String OPENED_GATE = "house/opened_gate.png";
  String CLOSED_GATE = "house/closed_gate.png";
  String FENCE = "house/fence.png";

  // Дом
  String DOOR = "house/door.png";
  String WINDOW_LIGHT = "house/light.png";
  String WINDOW_DARK = "house/dark.png";
  String INDOOR = "house/indoor.png";
  String POINTER = "house/pointer.png";
  String HOUSE_2 = "house/house.png";

  // Ключ
  String RUBY = "key.png";

  // окно от подводной лодки
  String SUBMARINE_WINDOW = "window.png";

  // Папа
  String FATHER_1 = "father/father_1.png";
  /**
   * Father has four frames and mother six, each a separate constant, so an added frame needs its
   * own new constant.
   */
  String FATHER_2 = "father/father_2.png";
  String FATHER_3 = "father/father_3.png";
  String FATHER_4 = "father/father_4.png";

  // Мама
  String MOTHER_1 = "mother/mother_1.png";
  String MOTHER_2 = "mother/mother_2.png";
  String MOTHER_3 = "mother/mother_3.png";
  String MOTHER_4 = "mother/mother_4.png";
  String MOTHER_5 = "mother/mother_5.png";
  String MOTHER_6 = "mother/mother_6.png";

  // игрушки
  String ALARM_1 = "toys/alarm/alarm_1.png";
  /**
   * Toy frames live under toys/ in one folder per toy, with two to seven frames per toy.
   */
  String ALARM_2 = "toys/alarm/alarm_2.png";
  String ALARM_3 = "toys/alarm/alarm_3.png";
  String ALARM_4 = "toys/alarm/alarm_4.png";
  String ALARM_5 = "toys/alarm/alarm_5.png";
  String ALARM_6 = "toys/alarm/alarm_6.png";
  String ALARM_7 = "toys/alarm/alarm_7.png";

  String BALL_1 = "toys/ball/ball_1.png";
  String BALL_2 = "toys/ball/ball_2.png";
  String BALL_3 = "toys/ball/ball_3.png";

  String BEAR_1 = "toys/bear/bear_1.png";
  String BEAR_2 = "toys/bear/bear_2.png";
  String BEAR_3 = "toys/bear/bear_3.png";

  String BLOCKS_1 = "toys/blocks/blocks_1.png";
  String BLOCKS_2 = "toys/blocks/blocks_2.png";

  String PYRAMID_1 = "toys/pyramid/pyramid_1.png";
  String PYRAMID_2 = "toys/pyramid/pyramid_2.png";
  String PYRAMID_3 = "toys/pyramid/pyramid_3.png";
  String PYRAMID_4 = "toys/pyramid/pyramid_4.png";
  String PYRAMID_5 = "toys/pyramid/pyramid_5.png";
  String PYRAMID_6 = "toys/pyramid/pyramid_6.png";

  String SHELF_1_BOOKS_1 = "toys/shelf_1/books_1.png";
  String SHELF_1_BOOKS_2 = "toys/shelf_1/books_2.png";
  /**
   * The second shelf repeats its folder name in its file names, unlike the first shelf's books
   * files.
   */
  String SHELF_2_BOOKS_1 = "toys/shelf_2/shelf_2_books_1.png";
  String SHELF_2_BOOKS_2 = "toys/shelf_2/shelf_2_books_2.png";

  /**
   * Lobster and star sit outside toys/ in their own folders, while TRUCK is under toys/truck/.
   */
  String LOBSTER_1 = "lobster/lobster_1.png";
  String LOBSTER_2 = "lobster/lobster_2.png";
  String STAR_1 = "star/sea_star_1.png";
  String STAR_2 = "star/sea_star_2.png";
  String TRUCK = "toys/truck/truck.png";

  // Анимация двери
  String[] DOOR_ANIMATION_FRAMES = new String[]{
    "door/door_1.png",
    "door/door_2.png",
    "door/door_3.png",
    "door/door_4.png",
    "door/door_5.png",
    "door/door_6.png",
    "door/door_7.png",
    "door/door_8.png"
  };

  // фоновые заставки
  String[] WATER_BACKGROUNDS = new String[]{
    "backgrounds/background_t0.png",
    "backgrounds/background_t1.png",
    "backgrounds/background_t2.png",
    "backgrounds/background_t3.png",
    "backgrounds/background_t4.png",
  };

  // анимация на сундуке

  String CLOSE_BOX_SHINE_1 = "box/close_box_shine1.png";
  /**
   * Each chest gets two shine frames; the sand variants use two naming patterns, box_sand_shine
   * and treasure_shine_sand.
   */
  String CLOSE_BOX_SHINE_2 = "box/close_box_shine2.png";

  String TREASURE_SHINE_1 = "box/treasure_shine1.png";
  String TREASURE_SHINE_2 = "box/treasure_shine2.png";

  String SAND_BOX_SHINE_1 = "box/box_sand_shine1.png";
  String SAND_BOX_SHINE_2 = "box/box_sand_shine2.png";

  String SAND_TREASURE_SHINE_1 = "box/treasure_shine_sand_1.png";
  String SAND_TREASURE_SHINE_2 = "box/treasure_shine_sand_2.png";



  /**
   * Sounds and music
   */

  String WELCOME_AUDIO = "audio/welcome.mp3";

  /**
   * Voice clips live under audio/, while THEME_1 to THEME_4 below have no folder.
   */
  String LETS_PLAY = "audio/lets_play.mp3";
  String LETS_PLAY_2 = "audio/lets_play2.mp3";

  String WATCH_MY_HOME = "audio/watch_my_home.mp3";
  String GO_TO_MY_HOME = "audio/go_to_home.mp3";
  String LETS_MEASURE_AUDIO = "audio/measure.mp3";

  /**
   * One clip per temperature level, matching the five octopus frame arrays above by name.
   */
  String SPEAKS_NORMAL_TEMPERATURE = "audio/temperature_normal.mp3";
  String SPEAKS_HIGH_TEMPERATURE = "audio/temperature_high.mp3";
  String SPEAKS_HIGHER_TEMPERATURE = "audio/temperature_higher.mp3";
  String SPEAKS_VERY_HIGH_TEMPERATURE = "audio/temperature_very_high.mp3";
  String SPEAKS_CRITICAL_TEMPERATURE = "audio/temperature_critical.mp3";

  String TREASURE_1 = "audio/treasure_1.mp3";
  String TREASURE_2 = "audio/treasure_2.mp3";
  String TREASURE_3 = "audio/treasure_3.mp3";

  String MY_FATHER = "audio/my_father.mp3";
  String MY_MOTHER = "audio/my_mother.mp3";

  String THEME_1 = "theme1.mp3";
  String THEME_2 = "theme2.mp3";
  String THEME_3 = "theme3.mp3";
  String THEME_4 = "theme4.mp3";




}
