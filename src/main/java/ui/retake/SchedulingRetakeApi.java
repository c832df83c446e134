package ui.retake;

import java.util.List;

import ru.zalrenix.mobileportal.gradebook.payload.Grade;
import ru.zalrenix.mobileportal.gradebook.payload.RecordRetake;
import ru.zalrenix.mobileportal.gradebook.payload.Retake;

import x0.o_2;

import z0.a_2;

/**
 * Passes every argument through unchanged and applies the same L then B chain to each delegate
 * result. A new RetakeApi method needs that same chain here.
 */
public class SchedulingRetakeApi implements RetakeApi{

    private final RetakeApi delegate;

    public SchedulingRetakeApi(RetakeApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public o_2<RecordRetake> submitRetake(RecordRetake retake) {
        return delegate.submitRetake(retake)
                .L(U0.a_2.c())
                .B(a_2.c(), true);
    }

    @Override
    public o_2<List<Retake.RetakePlace>> getRetakePlaces(Grade grade) {
        return delegate.getRetakePlaces(grade)
                .L(U0.a_2.c())
                .B(a_2.c(), true);
    }

    @Override
    public o_2<RecordRetake> deleteRetake(String lazNumber) {
        return delegate.deleteRetake(lazNumber)
                .L(U0.a_2.c())
                .B(a_2.c(), true);
    }
}
