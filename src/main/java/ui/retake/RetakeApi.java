package ui.retake;

import P2.a_2;
import P2.b_2;
import P2.o_2;
import P2.s_2;

import java.util.List;

import ru.zalrenix.mobileportal.gradebook.payload.Grade;
import ru.zalrenix.mobileportal.gradebook.payload.RecordRetake;
import ru.zalrenix.mobileportal.gradebook.payload.Retake;

public interface RetakeApi {

    @o_2("/api/v1/education/retake")
    x0.o_2<RecordRetake> submitRetake(@a_2 RecordRetake retake);

    @o_2("/api/v1/education/retake/place")
    x0.o_2<List<Retake.RetakePlace>> getRetakePlaces(@a_2 Grade grade);

    /**
     * The "lazNumber" value names the {lazNumber} path placeholder, so the two must stay in step.
     */
    @b_2("/api/v1/education/retake/{lazNumber}")
    x0.o_2<RecordRetake> deleteRetake(@s_2(encoded = true, value = "lazNumber") String lazNumber);

}
