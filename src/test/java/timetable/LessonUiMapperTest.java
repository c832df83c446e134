/*
 * Unit tests of LessonUiMapper under Robolectric, which supplies the application object the mapper
 * is built with. The helpers build an exam, a lesson and a day, fixing every value the tests do
 * not vary. Each test maps hand-built days and reads the resulting ListItemUiModel items, casting
 * them to EventItem or ApplicationDetails.
 */
package timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.schedule.model.CourseDetails;
import app.schedule.model.DateWithLessons;
import app.schedule.model.DayWithLessons;
import app.schedule.model.GroupRecord;
import app.schedule.model.ScheduleLesson;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.zalrenix.mobileportal.MyApplication;
import uimodel.ApplicationDetails;
import uimodel.EventItem;
import uimodel.ListItemUiModel;

@RunWith(RobolectricTestRunner.class)
public class LessonUiMapperTest {

    /**
     * JUnit 4 makes a new instance for each test method, so every test gets its own mapper.
     */
    private final LessonUiMapper mapper = new LessonUiMapper((MyApplication) RuntimeEnvironment.getApplication());

    private static CourseDetails exam(String group, String time) {
        return new CourseDetails("204", "Физика", "18.01.2027", 0L, group, time, null, "Экзамен", "Главный корпус",
                "t-kuznetsov", null, null, time);
    }

    private static ScheduleLesson lesson(String date, String group, int pair, String start, String end, String subgroup) {
        return new ScheduleLesson(0L, "Физика", group, date, "campus-main", String.valueOf(pair), pair, "Главный корпус",
                "room-204", "sf-it", "Кузнецов Олег Викторович", "d-phys", "Лекция", "204", "t-kuznetsov", null, null,
                start, end, false, subgroup);
    }

    private static DateWithLessons day(String date, ScheduleLesson... lessons) {
        DateWithLessons day = new DateWithLessons();
        day.lessonDate = date;
        day.lessons = List.of(lessons);
        return day;
    }

    @Test
    public void anExamDayShowsTheGroupOnlyWhenItHasExamsOfTwoGroups() {
        DayWithLessons day = new DayWithLessons();
        day.setDay("18.01.2027");
        day.setLessons(List.of(exam("ИВТ-21", "09:00:00"), exam("ИВТ-22", "9 утра")));
        List<?> exams = mapper.mapExamDays(List.of(day)).get(0).getItems();
        assertEquals("ИВТ-21", ((EventItem) exams.get(0)).getSubtitle());
        // A time in the form 09:00:00 loses its seconds; one that is not in that form, such as 9
        // утра, is shown unchanged.
        assertEquals("09:00", ((EventItem) exams.get(0)).getTime());
        assertEquals("9 утра", ((EventItem) exams.get(1)).getTime());
        day.setLessons(List.of(exam("ИВТ-21", "09:00:00"), exam("ИВТ-21", "12:00:00")));
        // When both exams belong to the same group, the subtitle is left null instead of naming
        // the group.
        assertNull(((EventItem) mapper.mapExamDays(List.of(day)).get(0).getItems().get(0)).getSubtitle());
    }

    @Test
    public void lessonDaysListPairsInOrderWithTheirTimesAndNameTheMonthOnce() {
        // The first day is given pair 3 before pair 1, and the assertions read the pair-1 lesson
        // first, so rows come sorted by pair number. Pair 1 has an empty end time and shows only
        // "1"; pair 3 becomes "3 • 12:40 - 14:10".
        List<ListItemUiModel> days = mapper.mapLessonDays(List.of(
                day("15.12.2026", lesson("15.12.2026", "ИВТ-21", 3, "12:40:00", "14:10:00", null),
                        lesson("15.12.2026", "ИВТ-22", 1, "09:00:00", "", "2")),
                day("16.12.2026", lesson("16.12.2026", "ИВТ-21", 2, "10:40:00", "12:10:00", null))));
        ApplicationDetails first = (ApplicationDetails) days.get(0).getItems().get(0);
        ApplicationDetails second = (ApplicationDetails) days.get(0).getItems().get(1);
        // A time range needs both times.
        assertEquals("1", first.getTime());
        // Subgroup "2" gives the extra "Подгруппа 2", while a null subgroup gives no extra.
        assertEquals("Подгруппа 2", first.getExtra());
        assertEquals("3 • 12:40 - 14:10", second.getTime());
        assertNull(second.getExtra());
        // Two groups that day: each row names its group; one group: none does.
        assertTrue(first.isNoteVisible());
        assertEquals("ИВТ-22", first.getNote());
        assertFalse(((ApplicationDetails) days.get(1).getItems().get(0)).isNoteVisible());
        // The month is named on the first day and not again within it.
        assertFalse(days.get(0).getTitle().endsWith("\n15"));
        assertTrue(days.get(1).getTitle().endsWith("\n16"));
    }

    @Test
    public void aCalendarPeriodWithoutAStartShowsTheEmptyRangeText() {
        // Without a start the fixed text is shown even though an end is given. With a start and no
        // end, the title is "с" and the start date in day, short month and year form, whose month
        // comes out in English under Robolectric's default locale.
        assertEquals("Даты не указаны",
                mapper.mapLessonTime(new GroupRecord("ИВТ-21", "grp-ivt-21", null, "2027-01-25T00:00:00", "Сессия", null)).getTitle());
        assertEquals("с 29 Dec 2026",
                mapper.mapLessonTime(new GroupRecord("ИВТ-21", "grp-ivt-21", "2026-12-29T00:00:00", null, "Сессия", null)).getTitle());
    }
}
